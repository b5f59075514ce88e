/*
 * Request to delete an event subscription, routed by its uuid.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIMessage;

/**
 * Deletes an event subscription.
 */
public class APIUnsubscribeEventMsg extends APIMessage implements EventSubscriptionMessage {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The subscription is the message's own uuid.
     */
    @Override
    public String getSubscriptionUuid() {
        return uuid;
    }
}
