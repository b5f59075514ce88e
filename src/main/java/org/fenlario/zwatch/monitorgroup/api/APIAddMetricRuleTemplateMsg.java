/*
 * Request for adding an alarm rule to a monitor template. It has eight fields with plain getters
 * and setters, no validation and no defaults, so any field left unset stays null.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIMessage;

/**
 * Adds the rule of an alarm to a monitor template.
 */
public class APIAddMetricRuleTemplateMsg extends APIMessage {
    private String monitorTemplateUuid;
    private String name;
    private String namespace;
    private String metricName;
    /**
     * Kept as a free-form String, because no enum or check here restricts which operators are
     * accepted.
     */
    private String comparisonOperator;
    /**
     * Boxed Double, so null means the value was not supplied, where a primitive double would
     * silently read as 0.0.
     */
    private Double threshold;
    /**
     * Boxed for the same reason as threshold, and this class does not fix the unit of the period.
     */
    private Integer period;
    private String emergencyLevel;

    public String getMonitorTemplateUuid() {
        return monitorTemplateUuid;
    }

    public void setMonitorTemplateUuid(String monitorTemplateUuid) {
        this.monitorTemplateUuid = monitorTemplateUuid;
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
}
