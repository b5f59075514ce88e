/*
 * Request to delete one alarm, routed by its uuid.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIMessage;

/**
 * Deletes an alarm with its labels and actions.
 */
public class APIDeleteAlarmMsg extends APIMessage implements AlarmMessage {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The alarm to delete is the message's own uuid.
     */
    @Override
    public String getAlarmUuid() {
        return uuid;
    }
}
