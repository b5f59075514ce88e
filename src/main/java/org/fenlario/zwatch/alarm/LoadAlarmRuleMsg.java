/*
 * Message naming one alarm, by alarmUuid, whose stored definition is to be read again and its rule
 * rebuilt.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Reloads the alarm from the database and rebuilds its rule.
 */
public class LoadAlarmRuleMsg extends NeedReplyMessage implements AlarmMessage {
    private String alarmUuid;

    public String getAlarmUuid() {
        return alarmUuid;
    }

    public void setAlarmUuid(String alarmUuid) {
        this.alarmUuid = alarmUuid;
    }
}
