/*
 * Request to detach one action from an alarm; the handler deletes AlarmActionVO rows matching both
 * alarmUuid and actionUuid, so the same actionUuid on another alarm is untouched.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIMessage;

/**
 * Removes the action actionUuid from an alarm.
 */
public class APIRemoveActionFromAlarmMsg extends APIMessage implements AlarmMessage {
    private String alarmUuid;
    private String actionUuid;

    public String getAlarmUuid() {
        return alarmUuid;
    }

    public void setAlarmUuid(String alarmUuid) {
        this.alarmUuid = alarmUuid;
    }

    public String getActionUuid() {
        return actionUuid;
    }

    public void setActionUuid(String actionUuid) {
        this.actionUuid = actionUuid;
    }
}
