/*
 * Message that asks for an alarm's actions to run after its status changed, carrying the alarm
 * uuid, the new status, the measured value and the identity of the series.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Runs the alarm's actions for a status it changed to; identifyLabel names the series, as key=value pairs separated by commas.
 */
public class ExecuteAlarmActionsMsg extends NeedReplyMessage implements AlarmMessage {
    private String alarmUuid;
    private AlarmStatus status;
    /**
     * A Double rather than a double, so a null can be sent.
     */
    private Double currentValue;
    /**
     * For example, a series labelled a=1 and b=2 arrives as a=1,b=2.
     */
    private String identifyLabel;

    public String getAlarmUuid() {
        return alarmUuid;
    }

    public void setAlarmUuid(String alarmUuid) {
        this.alarmUuid = alarmUuid;
    }

    public AlarmStatus getStatus() {
        return status;
    }

    public void setStatus(AlarmStatus status) {
        this.status = status;
    }

    public Double getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(Double currentValue) {
        this.currentValue = currentValue;
    }

    public String getIdentifyLabel() {
        return identifyLabel;
    }

    public void setIdentifyLabel(String identifyLabel) {
        this.identifyLabel = identifyLabel;
    }
}
