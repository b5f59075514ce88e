/*
 * Reply to UpdateAlarmMsg, carrying the alarm's inventory after the change.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.MessageReply;

/**
 * The updated alarm.
 */
public class UpdateAlarmReply extends MessageReply {
    private AlarmInventory inventory;

    public AlarmInventory getInventory() {
        return inventory;
    }

    public void setInventory(AlarmInventory inventory) {
        this.inventory = inventory;
    }
}
