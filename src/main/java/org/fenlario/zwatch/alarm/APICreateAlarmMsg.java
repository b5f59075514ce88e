/*
 * Request to create an alarm; unlike the other alarm requests here it does not implement
 * AlarmMessage, since no alarm uuid exists yet to route by. Its string fields are names of enum
 * constants; in the update path AlarmBase turns comparisonOperator and emergencyLevel into values
 * with ComparisonOperator.valueOf and EmergencyLevel.valueOf, which need the exact constant name.
 */
package org.fenlario.zwatch.alarm;

import java.util.List;
import org.fenlario.header.message.APIMessage;

/**
 * Creates an alarm on a metric of a namespace; the labels select the series it watches.
 */
public class APICreateAlarmMsg extends APIMessage {
    private String resourceUuid;
    private String name;
    private String namespace;
    private String metricName;
    /**
     * Must be the exact name of a ComparisonOperator constant, as valueOf is case-sensitive and
     * throws on any other text.
     */
    private String comparisonOperator;
    private Double threshold;
    /**
     * The period becomes the evaluation interval: AlarmBase returns it from getInterval with
     * TimeUnit.SECONDS, so 60 means one evaluation per minute.
     */
    private Integer period;
    private String emergencyLevel;
    private List<LabelParam> labels;
    /**
     * Each ActionParam pairs an actionType with an actionUuid; the actions run when the alarm
     * changes its status.
     */
    private List<ActionParam> actions;

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getMetricName() {
        return metricName;
    }

    public void setMetricName(String metricName) {
        this.metricName = metricName;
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

    public List<LabelParam> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelParam> labels) {
        this.labels = labels;
    }

    public List<ActionParam> getActions() {
        return actions;
    }

    public void setActions(List<ActionParam> actions) {
        this.actions = actions;
    }
}
