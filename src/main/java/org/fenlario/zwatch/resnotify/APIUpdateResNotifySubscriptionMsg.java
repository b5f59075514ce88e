/*
 * Request to change a stored resource notification subscription, located by uuid. Subscription
 * fields and webhook fields arrive together in this one message. The webhook fields belong to the
 * ResNotifyWebhookRefVO that is stored under the same uuid.
 */
package org.fenlario.zwatch.resnotify;

import java.util.List;

import org.fenlario.header.message.APIMessage;

/**
 * Updates a resource notification subscription; a null field keeps the stored value.
 */
public class APIUpdateResNotifySubscriptionMsg extends APIMessage {
    /**
     * Identifies both the subscription row and its webhook row, because the webhook is stored
     * under the subscription's uuid.
     */
    private String uuid;
    private String name;
    private String description;
    /**
     * Lists here; the stored columns are comma-joined strings.
     */
    private List<String> resourceTypes;
    private List<String> eventTypes;
    /**
     * Plain text; the stored subscription holds a ResNotifySubscriptionState constant.
     */
    private String state;
    /**
     * A new URL must not already belong to another webhook row, because of the unique constraint
     * on webhookUrl.
     */
    private String webhookUrl;
    private String secret;
    private String customHeaders;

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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
