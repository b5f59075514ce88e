/*
 * Request to create an event subscription. The namespace and event name pick the event family,
 * labels filter its events, actions say what each match runs, and accountUuid is the owner.
 */
package org.fenlario.zwatch.alarm;

import java.util.List;
import org.fenlario.header.message.NeedReplyMessage;

/**
 * Creates an event subscription owned by accountUuid.
 */
public class SubscribeEventMsg extends NeedReplyMessage {
    private String resourceUuid;
    private String name;
    private String namespace;
    private String eventName;
    /**
     * The setter keeps the caller's list and does not copy it, so later changes by the caller show
     * through.
     */
    private List<ActionParam> actions;
    /**
     * Each LabelParam carries op as a Label.Operator constant name, which is the same form as
     * LabelAO's operator column.
     */
    private List<LabelParam> labels;
    /**
     * Sent as a string, unlike the EmergencyLevel enum that EventSubscriptionVO holds.
     */
    private String emergencyLevel;
    private String accountUuid;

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

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }
}
