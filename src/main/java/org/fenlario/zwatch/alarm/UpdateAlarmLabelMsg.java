/*
 * Message that sets the value of one alarm label, found by its uuid, on the alarm alarmUuid.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Sets the value of the label uuid of the alarm.
 */
public class UpdateAlarmLabelMsg extends NeedReplyMessage implements AlarmMessage {
    /**
     * This is the label's own uuid, not the alarm's; getAlarmUuid answers with alarmUuid.
     */
    private String uuid;
    private String alarmUuid;
    private String value;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAlarmUuid() {
        return alarmUuid;
    }

    public void setAlarmUuid(String alarmUuid) {
        this.alarmUuid = alarmUuid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
