/*
 * Request holding three plain String fields with no checks or defaults, each of them null until
 * its setter runs.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIMessage;

/**
 * Copies a monitor template with its rule templates under a new name.
 */
public class APICloneMonitorTemplateMsg extends APIMessage {
    /**
     * This is the uuid of the template to copy, not of the copy, while name and description
     * describe the copy.
     */
    private String uuid;
    private String name;
    private String description;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
