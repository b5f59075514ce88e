/*
 * Holds the columns every acknowledgement table shares, as a mapped superclass with no table of
 * its own. alertDataUuid is the key, so there is at most one acknowledgement per alert data.
 */
package org.fenlario.zwatch.alarm;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * An acknowledgement of an alarm record or an event: the actions of its alarm or subscription are
 * not taken for ackPeriod seconds from ackDate (without a period, until it is resumed), unless
 * resumeAlert resumes them.
 */
@MappedSuperclass
public class AlertDataAckVO {
    @Id
    @Column
    private String alertDataUuid;

    @Column
    private Long ackPeriod;

    @Column
    private Timestamp ackDate;

    @Column
    private Boolean resumeAlert;

    @Column
    private String operatorAccountUuid;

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

    public Timestamp getAckDate() {
        return ackDate;
    }

    public void setAckDate(Timestamp ackDate) {
        this.ackDate = ackDate;
    }

    public Boolean getResumeAlert() {
        return resumeAlert;
    }

    public void setResumeAlert(Boolean resumeAlert) {
        this.resumeAlert = resumeAlert;
    }

    public String getOperatorAccountUuid() {
        return operatorAccountUuid;
    }

    public void setOperatorAccountUuid(String operatorAccountUuid) {
        this.operatorAccountUuid = operatorAccountUuid;
    }

    /**
     * The period is in seconds and is multiplied into milliseconds. For example, ackPeriod 300
     * holds while now is before ackDate plus 300000 ms; a null ackPeriod holds indefinitely, and
     * resumeAlert true never holds.
     */
    public boolean holds() {
        return !Boolean.TRUE.equals(resumeAlert) && (ackPeriod == null || ackDate.getTime() + ackPeriod * 1000 > System.currentTimeMillis());
    }
}
