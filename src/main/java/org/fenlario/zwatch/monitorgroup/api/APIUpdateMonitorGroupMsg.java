/*
 * Request for changing a monitor group. It carries a uuid, name, description, a stateEvent String
 * and an ActionParam list, all plain fields with no checks, each null until set.
 */
package org.fenlario.zwatch.monitorgroup.api;

import java.util.List;
import org.fenlario.header.message.APIMessage;
import org.fenlario.zwatch.alarm.ActionParam;

/**
 * Changes the fields that are set; stateEvent "enable" enables the group, any other value disables it; set actions replace those of the group's alarms and event subscriptions.
 */
public class APIUpdateMonitorGroupMsg extends APIMessage {
    private String uuid;
    private String name;
    private String description;
    /**
     * A free-form String rather than an enum, so this class does not reject a misspelled value.
     */
    private String stateEvent;
    /**
     * The getter returns this same list object, not a copy, so later changes to the list that was
     * passed in are seen here.
     */
    private List<ActionParam> actions;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStateEvent() {
        return stateEvent;
    }

    public void setStateEvent(String stateEvent) {
        this.stateEvent = stateEvent;
    }

    public List<ActionParam> getActions() {
        return actions;
    }

    public void setActions(List<ActionParam> actions) {
        this.actions = actions;
    }
}
