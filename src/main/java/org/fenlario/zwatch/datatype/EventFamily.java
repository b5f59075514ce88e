/*
 * Describes one kind of event and turns raw platform events into EventData. When it is declared, a
 * family fixes its name and ordered label names and adds itself to the caller's list;
 * Namespace.register gives it its namespace later. Collectors attached per canonical event path
 * map raw data to an Event. createEventData then stamps that Event with the family's name,
 * namespace and level and the current time.
 */
package org.fenlario.zwatch.datatype;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * An event of a namespace. A new family adds itself to the list it is given; its namespace name
 * is set when the namespace registers (Namespace.register).
 */
public class EventFamily {
    /**
     * EventData.setEmergencyLevel looks these up by constant name, so renaming a constant changes
     * which strings it accepts.
     */
    public enum EmergencyLevel {
        Emergent,
        Important,
        Normal,
        Recovery
    }

    /**
     * What a canonical-event collector makes of a platform event: the resource it is about and
     * the values of the family's labels, in the order of getLabelNames().
     */
    public static class Event {
        private final String resourceId;
        private final List<String> labelValues;

        public Event(String resourceId, String... labelValues) {
            this.resourceId = resourceId;
            // Arrays.asList gives a fixed-size view of the varargs array; passing no values gives
            // an empty list.
            this.labelValues = Arrays.asList(labelValues);
        }

        public String getResourceId() {
            return resourceId;
        }

        public List<String> getLabelValues() {
            return labelValues;
        }
    }

    private final String name;
    private String namespace;
    private final List<String> labelNames;
    /**
     * Default for families that never call setEmergencyLevel; createEventData copies whatever
     * value is current when it runs.
     */
    private EmergencyLevel emergencyLevel = EmergencyLevel.Normal;
    /**
     * Keyed by path in insertion order; a second collector for the same path replaces the first.
     */
    private final Map<String, Function<Object, Event>> canonicalEventCollectors = new LinkedHashMap<>();

    public EventFamily(String name, List<EventFamily> events, Enum... labelNames) {
        this.name = name;
        List<String> names = new ArrayList<>();
        for (Enum l : labelNames) {
            // Stored as the enum's toString, which is its constant name unless that enum overrides
            // it.
            names.add(l.toString());
        }
        this.labelNames = Collections.unmodifiableList(names);
        // Runs after every final field is set, so the list never holds a half-built family;
        // namespace is still null at this point.
        events.add(this);
    }

    public EventFamily setEmergencyLevel(EmergencyLevel emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
        return this;
    }

    /**
     * Records a collector for the canonical event path. Whoever listens to the platform's
     * canonical events (getCanonicalEventCollectors) calls it with the event data; a null result
     * drops the event, otherwise createEventData turns it into event data.
     */
    public void onCanonicalEvent(String path, Function<Object, Event> collector) {
        canonicalEventCollectors.put(path, collector);
    }

    public Map<String, Function<Object, Event>> getCanonicalEventCollectors() {
        return canonicalEventCollectors;
    }

    /**
     * Label values beyond the family's label names are dropped; missing ones are left out.
     */
    public EventData createEventData(Event event) {
        EventData data = new EventData();
        data.name = name;
        // Null if the owning namespace has not been registered yet.
        data.namespace = namespace;
        data.resourceId = event.getResourceId();
        data.emergencyLevel = emergencyLevel;
        data.setTime(System.currentTimeMillis());
        // Pairs by position up to the shorter list: names [a, b] with values [x] give {a=x}, and
        // with values [x, y, z] give {a=x, b=y}.
        for (int i = 0; i < labelNames.size() && i < event.getLabelValues().size(); i++) {
            data.labels.put(labelNames.get(i), event.getLabelValues().get(i));
        }
        return data;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    /**
     * Package-private; Namespace.register calls it with the namespace's name.
     */
    void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public List<String> getLabelNames() {
        return labelNames;
    }

    public EmergencyLevel getEmergencyLevel() {
        return emergencyLevel;
    }
}
