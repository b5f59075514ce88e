/*
 * Request for changing an event rule template. It holds the rule's uuid plus a new name and
 * emergency level, all as plain Strings.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIMessage;

/**
 * Changes the fields that are set.
 */
public class APIUpdateEventRuleTemplateMsg extends APIMessage {
    /**
     * Only name and emergencyLevel can be carried; namespace and eventName have no field here, so
     * this message cannot change them.
     */
    private String uuid;
    private String name;
    private String emergencyLevel;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmergencyLevel() {
        return emergencyLevel;
    }

    public void setEmergencyLevel(String emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }
}
