/*
 * API request naming, by its uuid, the resource notification subscription to delete; the class
 * holds only that one field.
 */
package org.fenlario.zwatch.resnotify;

import org.fenlario.header.message.APIMessage;

/**
 * Deletes a resource notification subscription and its webhook.
 */
public class APIDeleteResNotifySubscriptionMsg extends APIMessage {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
