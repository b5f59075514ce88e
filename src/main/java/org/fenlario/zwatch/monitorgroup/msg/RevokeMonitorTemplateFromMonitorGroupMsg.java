/*
 * Names the pair to undo, the group in groupUuid and the applied template in templateUuid,
 * matching the two columns of MonitorGroupTemplateRefVO; as a NeedReplyMessage it expects a reply.
 */
package org.fenlario.zwatch.monitorgroup.msg;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Deletes what the group created and its link to the template.
 */
public class RevokeMonitorTemplateFromMonitorGroupMsg extends NeedReplyMessage {
    private String groupUuid;
    private String templateUuid;

    public String getGroupUuid() {
        return groupUuid;
    }

    public void setGroupUuid(String groupUuid) {
        this.groupUuid = groupUuid;
    }

    public String getTemplateUuid() {
        return templateUuid;
    }

    public void setTemplateUuid(String templateUuid) {
        this.templateUuid = templateUuid;
    }
}
