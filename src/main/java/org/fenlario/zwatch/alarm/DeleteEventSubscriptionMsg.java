/*
 * A message for one subscription, which AlarmManagerImpl routes by subscriptionUuid to its
 * EventSubscriptionBase, reading the row from the database when that node has not loaded it yet.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Makes one management node drop a subscription.
 */
public class DeleteEventSubscriptionMsg extends NeedReplyMessage implements EventSubscriptionMessage {
    private String subscriptionUuid;
    /**
     * Names the node meant to act; the routing in passThrough never reads it.
     */
    private String managementNodeUuid;

    public String getSubscriptionUuid() {
        return subscriptionUuid;
    }

    public void setSubscriptionUuid(String subscriptionUuid) {
        this.subscriptionUuid = subscriptionUuid;
    }

    public String getManagementNodeUuid() {
        return managementNodeUuid;
    }

    public void setManagementNodeUuid(String managementNodeUuid) {
        this.managementNodeUuid = managementNodeUuid;
    }
}
