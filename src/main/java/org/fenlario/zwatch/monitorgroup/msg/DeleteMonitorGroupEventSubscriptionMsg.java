/*
 * Carries only the uuid of the group whose subscriptions are to go, and as a NeedReplyMessage it
 * expects a reply.
 */
package org.fenlario.zwatch.monitorgroup.msg;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Deletes the event subscriptions that the group created.
 */
public class DeleteMonitorGroupEventSubscriptionMsg extends NeedReplyMessage {
    private String groupUuid;

    public String getGroupUuid() {
        return groupUuid;
    }

    public void setGroupUuid(String groupUuid) {
        this.groupUuid = groupUuid;
    }
}
