/*
 * Request that needs a reply and carries one field, the subscription uuid; the
 * EventSubscriptionMessage marker groups it with UpdateEventSubscriptionLabelMsg.
 */
package org.fenlario.zwatch.message;

import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.zwatch.alarm.EventSubscriptionMessage;

/**
 * Deletes an event subscription with its labels and actions on every management node.
 */
public class EventSubscriptionDeletionMsg extends NeedReplyMessage implements EventSubscriptionMessage {
    private String subscriptionUuid;

    public String getSubscriptionUuid() {
        return subscriptionUuid;
    }

    public void setSubscriptionUuid(String subscriptionUuid) {
        this.subscriptionUuid = subscriptionUuid;
    }
}
