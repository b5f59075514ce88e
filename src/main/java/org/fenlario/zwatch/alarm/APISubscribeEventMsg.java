/*
 * Request to create an event subscription; like APICreateAlarmMsg it implements no routing
 * interface, since the subscription does not exist yet.
 */
package org.fenlario.zwatch.alarm;

import java.util.List;
import org.fenlario.header.message.APIMessage;

/**
 * Subscribes to the events of one event family (namespace and eventName) whose labels match;
 * each such event runs the actions and is stored with the subscription's emergency level.
 */
public class APISubscribeEventMsg extends APIMessage {
    private String resourceUuid;
    private String name;
    private String namespace;
    private String eventName;
    /**
     * Each ActionParam names an action type and the uuid that action works with, the same pair the
     * alarm requests use.
     */
    private List<ActionParam> actions;
    /**
     * The label conditions that select which events of the family reach this subscription; an
     * empty or null list puts no condition here.
     */
    private List<LabelParam> labels;
    /**
     * A string name of a level, as in APICreateAlarmMsg, stored with each matched event.
     */
    private String emergencyLevel;

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public List<ActionParam> getActions() {
        return actions;
    }

    public void setActions(List<ActionParam> actions) {
        this.actions = actions;
    }

    public List<LabelParam> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelParam> labels) {
        this.labels = labels;
    }

    public String getEmergencyLevel() {
        return emergencyLevel;
    }

    public void setEmergencyLevel(String emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }
}
