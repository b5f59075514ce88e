/*
 * Holds a single optional namespace, which stays null when it is not set because the field has no
 * default.
 */
package org.fenlario.zwatch.api;

import org.fenlario.header.message.APIMessage;

/**
 * Event families of every namespace (or of one namespace).
 */
public class APIGetAllEventMetadataMsg extends APIMessage {
    private String namespace;

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }
}
