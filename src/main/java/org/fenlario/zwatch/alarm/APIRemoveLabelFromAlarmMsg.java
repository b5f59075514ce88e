/*
 * Request to remove one label, given only by the label's own uuid; the alarm to route to is looked
 * up from the label.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.db.Q;
import org.fenlario.header.message.APIMessage;

/**
 * Removes the label uuid from its alarm.
 */
public class APIRemoveLabelFromAlarmMsg extends APIMessage implements AlarmMessage {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The alarm of the label, or null when there is no such label.
     */
    @Override
    public String getAlarmUuid() {
        // Queries the database on each call, so the label row must still exist at the time the
        // alarm is asked for.
        return Q.New(AlarmLabelVO.class).select(AlarmLabelVO_.alarmUuid).eq(LabelAO_.uuid, uuid).findValue();
    }
}
