/*
 * Request naming a single group by groupUuid; as a NeedReplyMessage its sender expects a reply.
 */
package org.fenlario.zwatch.monitorgroup.msg;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Removes from the group the instances whose resources are gone.
 */
public class CleanupMonitorGroupInvalidInstanceMsg extends NeedReplyMessage {
    private String groupUuid;

    public String getGroupUuid() {
        return groupUuid;
    }

    public void setGroupUuid(String groupUuid) {
        this.groupUuid = groupUuid;
    }
}
