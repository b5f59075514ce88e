/*
 * JPA entity holding the webhook of one subscription. It does not extend ResourceVO, and its own
 * uuid is the primary key. Because that key is the subscription's uuid, each subscription has at
 * most one webhook row. The unique webhookUrl constraint means two subscriptions can never share a
 * URL.
 */
package org.fenlario.zwatch.resnotify;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The webhook of a WEBHOOK subscription, under the subscription's uuid; webhook URLs are unique.
 */
@Entity
@Table(uniqueConstraints = @UniqueConstraint(name = "uk_ResNotifyWebhookRefVO_webhookUrl", columnNames = "webhookUrl"))
public class ResNotifyWebhookRefVO {
    /**
     * No generated value is declared, so the caller must set the subscription's uuid before
     * persisting.
     */
    @Id
    @Column
    private String uuid;

    @Column
    private String webhookUrl;

    @Column
    private String secret;

    /**
     * A single string column; nothing here parses or checks its format.
     */
    @Column
    private String customHeaders;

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
