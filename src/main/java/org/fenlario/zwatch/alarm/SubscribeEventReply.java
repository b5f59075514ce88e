/*
 * Reply to SubscribeEventMsg, carrying the inventory of the subscription that was created.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.MessageReply;

public class SubscribeEventReply extends MessageReply {
    private EventSubscriptionInventory inventory;

    public EventSubscriptionInventory getInventory() {
        return inventory;
    }

    public void setInventory(EventSubscriptionInventory inventory) {
        this.inventory = inventory;
    }
}
