/*
 * Returns event families as a list of EventStruct, one struct for each namespace and name, with
 * that event's label names and emergency level. Each struct is set once through its constructor
 * and read only through getters, while the outer list is settable.
 */
package org.fenlario.zwatch.api;

import java.util.List;

import org.fenlario.header.message.APIReply;

public class APIGetAllEventMetadataReply extends APIReply {
    /**
     * It has no setters, so every value must be supplied when the struct is built; the labelNames
     * list is kept exactly as it was passed.
     */
    public static class EventStruct {
        private String namespace;
        private String name;
        private List<String> labelNames;
        /**
         * The emergency level is plain text here, whereas AlarmData also accepts an EmergencyLevel
         * value and stores its name().
         */
        private String emergencyLevel;

        public EventStruct(String namespace, String name, List<String> labelNames, String emergencyLevel) {
            this.namespace = namespace;
            this.name = name;
            this.labelNames = labelNames;
            this.emergencyLevel = emergencyLevel;
        }

        public String getNamespace() {
            return namespace;
        }

        public String getName() {
            return name;
        }

        public List<String> getLabelNames() {
            return labelNames;
        }

        public String getEmergencyLevel() {
            return emergencyLevel;
        }
    }

    private List<EventStruct> events;

    public List<EventStruct> getEvents() {
        return events;
    }

    public void setEvents(List<EventStruct> events) {
        this.events = events;
    }
}
