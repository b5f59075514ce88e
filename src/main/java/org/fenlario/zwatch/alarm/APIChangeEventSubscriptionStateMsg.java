/*
 * Request to enable or disable an event subscription, where stateEvent names the change.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIMessage;

/**
 * Switches a subscription on (enable) or off (disable).
 */
public class APIChangeEventSubscriptionStateMsg extends APIMessage implements EventSubscriptionMessage {
    private String uuid;
    private String stateEvent;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStateEvent() {
        return stateEvent;
    }

    public void setStateEvent(String stateEvent) {
        this.stateEvent = stateEvent;
    }

    /**
     * The subscription is this message's own uuid, so uuid must be set before the message is
     * routed.
     */
    @Override
    public String getSubscriptionUuid() {
        return uuid;
    }
}
