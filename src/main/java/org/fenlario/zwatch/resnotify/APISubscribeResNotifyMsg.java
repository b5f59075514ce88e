/*
 * Request to create a resource notification subscription. It carries the subscription fields and,
 * for a WEBHOOK subscription, the webhook's URL, secret and headers. The stored subscription keeps
 * its type as a ResNotifyType and its lists as comma-joined strings, while here they are plain
 * text and lists. The webhook fields end up in a ResNotifyWebhookRefVO, whose URL must be unique.
 */
package org.fenlario.zwatch.resnotify;

import java.util.List;

import org.fenlario.header.message.APIMessage;

/**
 * Subscribes to notifications of resources; a WEBHOOK subscription also stores its webhook.
 */
public class APISubscribeResNotifyMsg extends APIMessage {
    private String resourceUuid;
    /**
     * Must not match the name of a stored subscription, because the name column has a unique
     * constraint.
     */
    private String name;
    private String description;
    /**
     * Plain text here; the stored subscription holds it as a ResNotifyType constant.
     */
    private String type;
    /**
     * Sent as a list; ResNotifySubscriptionVO keeps resourceTypes and eventTypes as single
     * comma-joined columns.
     */
    private List<String> resourceTypes;
    private List<String> eventTypes;
    /**
     * Stored in ResNotifyWebhookRefVO, where a URL that another subscription already uses breaks
     * its unique constraint.
     */
    private String webhookUrl;
    private String secret;
    private String customHeaders;

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getResourceTypes() {
        return resourceTypes;
    }

    public void setResourceTypes(List<String> resourceTypes) {
        this.resourceTypes = resourceTypes;
    }

    public List<String> getEventTypes() {
        return eventTypes;
    }

    public void setEventTypes(List<String> eventTypes) {
        this.eventTypes = eventTypes;
    }

    public String getWebhookUrl() {
        return webhookUrl;
    }

    public void setWebhookUrl(String webhookUrl) {
        this.webhookUrl = webhookUrl;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getCustomHeaders() {
        return customHeaders;
    }

    public void setCustomHeaders(String customHeaders) {
        this.customHeaders = customHeaders;
    }
}
