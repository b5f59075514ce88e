/*
 * Request carrying a name and a description for a new monitor template. Both are plain Strings
 * with no checks, and each is null until set.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIMessage;

/**
 * Creates an empty monitor template.
 */
public class APICreateMonitorTemplateMsg extends APIMessage {
    private String name;
    private String description;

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
