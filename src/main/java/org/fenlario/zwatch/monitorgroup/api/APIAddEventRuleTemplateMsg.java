/*
 * Request for adding an event rule to a monitor template, held as five String fields with plain
 * getters and setters. Nothing here validates a value or gives it a default, so each field is null
 * until its setter runs, and any check belongs to whoever handles the message.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIMessage;

/**
 * Adds the rule of an event subscription to a monitor template.
 */
public class APIAddEventRuleTemplateMsg extends APIMessage {
    /**
     * Identifies the monitor template the new rule belongs to.
     */
    private String monitorTemplateUuid;
    private String name;
    private String namespace;
    private String eventName;
    /**
     * A free-form String, since no enum limits it here.
     */
    private String emergencyLevel;

    public String getMonitorTemplateUuid() {
        return monitorTemplateUuid;
    }

    public void setMonitorTemplateUuid(String monitorTemplateUuid) {
        this.monitorTemplateUuid = monitorTemplateUuid;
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

    public String getEmergencyLevel() {
        return emergencyLevel;
    }

    public void setEmergencyLevel(String emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }
}
