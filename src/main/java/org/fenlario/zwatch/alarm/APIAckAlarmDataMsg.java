/*
 * Request message carrying plain fields with getters and setters, and no checks or defaults of its
 * own.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIMessage;

/**
 * Acknowledges an alarm record for ackPeriod seconds.
 */
public class APIAckAlarmDataMsg extends APIMessage {
    /**
     * Names the alarm, while alertDataUuid names the alert record under it.
     */
    private String alarmUuid;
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

    public String getAlarmUuid() {
        return alarmUuid;
    }

    public void setAlarmUuid(String alarmUuid) {
        this.alarmUuid = alarmUuid;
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
