/*
 * Request to change an acknowledgement of alert data, named by alertDataUuid.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIMessage;

/**
 * Changes an acknowledgement of an alarm record or an event.
 */
public class APIUpdateAlertDataAckMsg extends APIMessage {
    private String alertDataUuid;
    /**
     * ackPeriod and resumeAlert are boxed types, so null is a possible value distinct from 0 or
     * false.
     */
    private Long ackPeriod;
    private Boolean resumeAlert;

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
