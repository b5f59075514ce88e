/*
 * Request message shaped like the alarm acknowledgement, but keyed by an event subscription
 * instead of an alarm, with no checks or defaults.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIMessage;

/**
 * Acknowledges an event of a subscription for ackPeriod seconds.
 */
public class APIAckEventDataMsg extends APIMessage {
    /**
     * Names the subscription, while alertDataUuid names the alert record under it.
     */
    private String eventSubscriptionUuid;
    private String alertDataUuid;
    /**
     * Boxed, so it stays null when no period is sent, and nothing here rejects zero or negative
     * values.
     */
    private Long ackPeriod;
    /**
     * Boxed, so it may be null, and readers must check before unboxing it.
     */
    private Boolean resumeAlert;

    public String getEventSubscriptionUuid() {
        return eventSubscriptionUuid;
    }

    public void setEventSubscriptionUuid(String eventSubscriptionUuid) {
        this.eventSubscriptionUuid = eventSubscriptionUuid;
    }

    public String getAlertDataUuid() {
        return alertDataUuid;
    }

    public void setAlertDataUuid(String alertDataUuid) {
        this.alertDataUuid = alertDataUuid;
    }

    public Long getAckPeriod() {
        return ackPeriod;
    }

    public void setAckPeriod(Long ackPeriod) {
        this.ackPeriod = ackPeriod;
    }

    public Boolean getResumeAlert() {
        return resumeAlert;
    }

    public void setResumeAlert(Boolean resumeAlert) {
        this.resumeAlert = resumeAlert;
    }
}
