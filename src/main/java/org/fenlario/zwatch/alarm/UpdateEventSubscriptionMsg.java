/*
 * Message that replaces a subscription's action list, where uuid names the subscription.
 */
package org.fenlario.zwatch.alarm;

import java.util.List;
import org.fenlario.header.message.NeedReplyMessage;

/**
 * Replaces the actions of the subscription uuid.
 */
public class UpdateEventSubscriptionMsg extends NeedReplyMessage implements EventSubscriptionMessage {
    private String uuid;
    private List<ActionParam> actions;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<ActionParam> getActions() {
        return actions;
    }

    public void setActions(List<ActionParam> actions) {
        this.actions = actions;
    }

    /**
     * Answers EventSubscriptionMessage with uuid, so no separate subscriptionUuid field exists.
     */
    @Override
    public String getSubscriptionUuid() {
        return uuid;
    }
}
