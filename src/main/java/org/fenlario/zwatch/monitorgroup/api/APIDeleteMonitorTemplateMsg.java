/*
 * Request holding only the uuid of the monitor template to delete. The field is a plain String,
 * unchecked and null until set.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIMessage;

/**
 * Deletes a monitor template with its rule templates; the groups it is applied to lose what it created.
 */
public class APIDeleteMonitorTemplateMsg extends APIMessage {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
