/*
 * Request that needs a reply and carries three strings: uuid picks the label, subscriptionUuid
 * names the subscription it belongs to, and value is the new value.
 */
package org.fenlario.zwatch.message;

import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.zwatch.alarm.EventSubscriptionMessage;

/**
 * Sets the value of the label uuid of a subscription.
 */
public class UpdateEventSubscriptionLabelMsg extends NeedReplyMessage implements EventSubscriptionMessage {
    /**
     * The label's own uuid, not the subscription's; keep the two apart when building the message.
     */
    private String uuid;
    private String subscriptionUuid;
    private String value;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSubscriptionUuid() {
        return subscriptionUuid;
    }

    public void setSubscriptionUuid(String subscriptionUuid) {
        this.subscriptionUuid = subscriptionUuid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
