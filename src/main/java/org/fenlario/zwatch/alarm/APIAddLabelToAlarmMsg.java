/*
 * Request to add one label to an alarm; the handler checks labelOperator with
 * AlarmManagerImpl.checkLabelOperator first, then stores the label and rebuilds the alarm's rule.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIMessage;

/**
 * Adds a label to an alarm; labelOperator is the name of a Label.Operator constant.
 */
public class APIAddLabelToAlarmMsg extends APIMessage implements AlarmMessage {
    private String alarmUuid;
    private String resourceUuid;
    /**
     * key, labelOperator and value together form the one condition the label holds; an invalid
     * labelOperator fails the whole request before anything is stored.
     */
    private String key;
    private String labelOperator;
    private String value;

    public String getAlarmUuid() {
        return alarmUuid;
    }

    public void setAlarmUuid(String alarmUuid) {
        this.alarmUuid = alarmUuid;
    }

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabelOperator() {
        return labelOperator;
    }

    public void setLabelOperator(String labelOperator) {
        this.labelOperator = labelOperator;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
