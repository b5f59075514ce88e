/*
 * Request to detach the action actionUuid from a subscription; the subscription counterpart of
 * APIRemoveActionFromAlarmMsg.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIMessage;

/**
 * Removes an action from a subscription.
 */
public class APIRemoveActionFromEventSubscriptionMsg extends APIMessage implements EventSubscriptionMessage {
    /**
     * Returned by getSubscriptionUuid, from EventSubscriptionMessage, to name the subscription the
     * request concerns.
     */
    private String subscriptionUuid;
    private String actionUuid;

    public String getSubscriptionUuid() {
        return subscriptionUuid;
    }

    public void setSubscriptionUuid(String subscriptionUuid) {
        this.subscriptionUuid = subscriptionUuid;
    }

    public String getActionUuid() {
        return actionUuid;
    }

    public void setActionUuid(String actionUuid) {
        this.actionUuid = actionUuid;
    }
}
