/*
 * Request pairing a template uuid with a monitor group uuid. Both are plain Strings with no checks
 * and stay null until set.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIMessage;

/**
 * Creates the group's alarms and event subscriptions from the template's rules.
 */
public class APIApplyMonitorTemplateToMonitorGroupMsg extends APIMessage {
    /**
     * templateUuid picks the template and monitorGroupUuid picks the group, and since both are
     * Strings a swapped pair would still compile.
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
