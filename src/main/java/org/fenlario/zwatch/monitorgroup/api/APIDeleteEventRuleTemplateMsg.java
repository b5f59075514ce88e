/*
 * Request holding one uuid, a plain String with no check, that names the event rule template to
 * delete.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIMessage;

/**
 * Deletes an event rule template.
 */
public class APIDeleteEventRuleTemplateMsg extends APIMessage {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
