/*
 * Request to attach an action to an event subscription, the subscription counterpart of
 * APIAddActionToAlarmMsg, with subscriptionUuid in place of alarmUuid.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIMessage;

/**
 * Adds an action, run by the AlarmActionFactory of actionType, to a subscription.
 */
public class APIAddActionToEventSubscriptionMsg extends APIMessage implements EventSubscriptionMessage {
    private String subscriptionUuid;
    /**
     * actionType and actionUuid travel together, the same pair an ActionParam holds.
     */
    private String actionType;
    private String actionUuid;

    public String getSubscriptionUuid() {
        return subscriptionUuid;
    }

    public void setSubscriptionUuid(String subscriptionUuid) {
        this.subscriptionUuid = subscriptionUuid;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionUuid() {
        return actionUuid;
    }

    public void setActionUuid(String actionUuid) {
        this.actionUuid = actionUuid;
    }
}
