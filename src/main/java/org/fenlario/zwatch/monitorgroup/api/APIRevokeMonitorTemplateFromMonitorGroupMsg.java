/*
 * Request pairing a template uuid with a monitor group uuid. Both are plain Strings with no
 * checks, and each is null until set.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIMessage;

/**
 * Deletes the alarms and event subscriptions that applying the template created for the group.
 */
public class APIRevokeMonitorTemplateFromMonitorGroupMsg extends APIMessage {
    /**
     * Both fields are Strings, so passing the group uuid as templateUuid still compiles, and
     * nothing here catches the swap.
     */
    private String templateUuid;
    private String monitorGroupUuid;

    public String getTemplateUuid() {
        return templateUuid;
    }

    public void setTemplateUuid(String templateUuid) {
        this.templateUuid = templateUuid;
    }

    public String getMonitorGroupUuid() {
        return monitorGroupUuid;
    }

    public void setMonitorGroupUuid(String monitorGroupUuid) {
        this.monitorGroupUuid = monitorGroupUuid;
    }
}
