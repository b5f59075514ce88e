/*
 * Request for changing a metric rule template. It carries the rule's uuid plus new values for
 * name, operator, threshold, period and emergency level, and the class itself checks none of them.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIMessage;

/**
 * Changes the fields that are set.
 */
public class APIUpdateMetricRuleTemplateMsg extends APIMessage {
    /**
     * There is no namespace or metricName field, so this message cannot change those two values of
     * the rule.
     */
    private String uuid;
    private String name;
    private String comparisonOperator;
    /**
     * Boxed types let threshold and period stay null when they are not being changed, where
     * primitives would read as 0 and could not be told apart from a real zero.
     */
    private Double threshold;
    private Integer period;
    private String emergencyLevel;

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
}
