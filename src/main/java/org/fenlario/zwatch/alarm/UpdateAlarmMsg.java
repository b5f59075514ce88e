/*
 * Partial update of an alarm. Every field is a reference type, so null marks a field to leave
 * unchanged. A non-null action list replaces the alarm's actions.
 */
package org.fenlario.zwatch.alarm;

import java.util.List;
import org.fenlario.header.message.NeedReplyMessage;

/**
 * Changes the fields that are set; a set action list replaces the alarm's actions.
 */
public class UpdateAlarmMsg extends NeedReplyMessage implements AlarmMessage {
    private String uuid;
    private String name;
    /**
     * The name of a ComparisonOperator constant, in the same form ActiveAlarmManagerImpl builds
     * with name().
     */
    private String comparisonOperator;
    /**
     * Double and Integer rather than primitives, so a real zero can be told apart from "not set":
     * threshold 0.0 changes the threshold, while null leaves it alone.
     */
    private Double threshold;
    private Integer period;
    /**
     * The name of an EmergencyLevel constant.
     */
    private String emergencyLevel;
    private List<ActionParam> actions;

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

    public String getComparisonOperator() {
        return comparisonOperator;
    }

    public void setComparisonOperator(String comparisonOperator) {
        this.comparisonOperator = comparisonOperator;
    }

    public Double getThreshold() {
        return threshold;
    }

    public void setThreshold(Double threshold) {
        this.threshold = threshold;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public String getEmergencyLevel() {
        return emergencyLevel;
    }

    public void setEmergencyLevel(String emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }

    public List<ActionParam> getActions() {
        return actions;
    }

    public void setActions(List<ActionParam> actions) {
        this.actions = actions;
    }

    /**
     * The alarm being updated is uuid, so callers that use AlarmMessage get the same value.
     */
    @Override
    public String getAlarmUuid() {
        return uuid;
    }
}
