/*
 * Request that needs a reply; it carries only the uuid of the alarm to delete and is marked as an
 * AlarmMessage.
 */
package org.fenlario.zwatch.message;

import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.zwatch.alarm.AlarmMessage;

/**
 * Deletes an alarm with its labels and actions.
 */
public class AlarmDeletionMsg extends NeedReplyMessage implements AlarmMessage {
    private String alarmUuid;

    public String getAlarmUuid() {
        return alarmUuid;
    }

    public void setAlarmUuid(String alarmUuid) {
        this.alarmUuid = alarmUuid;
    }
}
