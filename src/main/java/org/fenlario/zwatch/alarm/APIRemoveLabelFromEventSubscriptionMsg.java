/*
 * Request to remove one subscription label, given only by the label's uuid; the subscription to
 * route to is looked up from the label's row.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.db.Q;
import org.fenlario.header.message.APIMessage;

/**
 * Removes the label uuid from its subscription.
 */
public class APIRemoveLabelFromEventSubscriptionMsg extends APIMessage implements EventSubscriptionMessage {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The subscription of the label, or null when there is no such label.
     */
    @Override
    public String getSubscriptionUuid() {
        // Runs a query on each call, matching LabelAO_.uuid against this uuid and selecting the
        // row's subscriptionUuid.
        return Q.New(EventSubscriptionLabelVO.class).select(EventSubscriptionLabelVO_.subscriptionUuid).eq(LabelAO_.uuid, uuid).findValue();
    }
}
