/*
 * A message routed through AlarmManagerImpl to a single AlarmBase by alarmUuid, carrying the new
 * AlarmStatus.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Records the status that the alarm's last evaluation gave.
 */
public class ChangeAlarmStatusMsg extends NeedReplyMessage implements AlarmMessage {
    private String alarmUuid;
    private AlarmStatus status;

    /**
     * Also serves as AlarmMessage's getAlarmUuid, which passThrough routes by.
     */
    public String getAlarmUuid() {
        return alarmUuid;
    }

    public void setAlarmUuid(String alarmUuid) {
        this.alarmUuid = alarmUuid;
    }

    public AlarmStatus getStatus() {
        return status;
    }

    public void setStatus(AlarmStatus status) {
        this.status = status;
    }
}
