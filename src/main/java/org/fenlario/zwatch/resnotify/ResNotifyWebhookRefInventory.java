/*
 * View of the webhook row of a WEBHOOK subscription; ResNotifySubscriptionInventory holds it as
 * webhookRef.
 */
package org.fenlario.zwatch.resnotify;

/**
 * The webhook of a WEBHOOK subscription; uuid is the subscription's.
 */
public class ResNotifyWebhookRefInventory {
    private String uuid;
    private String webhookUrl;
    private String secret;
    private String customHeaders;

    /**
     * Copies all four columns as stored, the secret and custom headers included; vo must not be
     * null.
     */
    public static ResNotifyWebhookRefInventory valueOf(ResNotifyWebhookRefVO vo) {
        ResNotifyWebhookRefInventory inv = new ResNotifyWebhookRefInventory();
        inv.setUuid(vo.getUuid());
        inv.setWebhookUrl(vo.getWebhookUrl());
        inv.setSecret(vo.getSecret());
        inv.setCustomHeaders(vo.getCustomHeaders());
        return inv;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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
