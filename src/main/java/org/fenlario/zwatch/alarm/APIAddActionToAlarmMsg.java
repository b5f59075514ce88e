/*
 * Request to attach one action to an existing alarm; AlarmBase checks the actionType and
 * actionUuid pair with the manager, then stores it as a new AlarmActionVO row of alarmUuid.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIMessage;

/**
 * Adds an action, run by the AlarmActionFactory of actionType, to an alarm.
 */
public class APIAddActionToAlarmMsg extends APIMessage implements AlarmMessage {
    private String alarmUuid;
    /**
     * A pair the manager's checkAction rejects fails the whole request before any row is stored.
     */
    private String actionType;
    private String actionUuid;

    public String getAlarmUuid() {
        return alarmUuid;
    }

    public void setAlarmUuid(String alarmUuid) {
        this.alarmUuid = alarmUuid;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionUuid() {
        return actionUuid;
    }

    public void setActionUuid(String actionUuid) {
        this.actionUuid = actionUuid;
    }
}
