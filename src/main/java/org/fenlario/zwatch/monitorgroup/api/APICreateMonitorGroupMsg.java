/*
 * Request for creating a monitor group. It carries a name, a description and a list of
 * ActionParam, all plain fields with no checks, each null until set.
 */
package org.fenlario.zwatch.monitorgroup.api;

import java.util.List;
import org.fenlario.header.message.APIMessage;
import org.fenlario.zwatch.alarm.ActionParam;

/**
 * Creates a monitor group; actions are the actions its alarms and event subscriptions notify.
 */
public class APICreateMonitorGroupMsg extends APIMessage {
    private String name;
    private String description;
    /**
     * The getter hands back this same list, not a copy, so later changes made through it or to the
     * list passed in show up in the message.
     */
    private List<ActionParam> actions;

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

    public List<ActionParam> getActions() {
        return actions;
    }

    public void setActions(List<ActionParam> actions) {
        this.actions = actions;
    }
}
