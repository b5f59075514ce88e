/*
 * Request holding only the uuid of the monitor group to delete. The field is a plain String,
 * unchecked and null until set.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIMessage;

/**
 * Deletes a monitor group with its instances and the alarms and event subscriptions it created.
 */
public class APIDeleteMonitorGroupMsg extends APIMessage {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
