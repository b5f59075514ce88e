/*
 * Mutable parameters for one metric query. They name the metric and its namespace, an optional
 * time window and step, label rules, value conditions, the account scope and an aggregation
 * operator. The object has no logic of its own; Namespace.query receives it.
 */
package org.fenlario.zwatch.datatype;

import java.util.ArrayList;
import java.util.List;

/**
 * A metric query. Times are seconds since the epoch and period is the step in seconds. The labels
 * list is mutable: namespaces may rewrite it before the query runs.
 */
public class MetricQueryObject {
    private String namespaceName;
    private String metricName;
    /**
     * Boxed, so a bound that is not set stays null rather than 0.
     */
    private Long startTime;
    private Long endTime;
    /**
     * A boxed Integer, so a step that is not set stays null rather than 0.
     */
    private Integer period;
    private List<Label> labels = new ArrayList<>();
    /**
     * Starts null, unlike labels, which starts as an empty list; code that reads it has to allow
     * for null.
     */
    private List<String> valueConditions;
    private String accountUuid;
    private String aggregationOp;

    public String getNamespaceName() {
        return namespaceName;
    }

    public void setNamespaceName(String namespaceName) {
        this.namespaceName = namespaceName;
    }

    public String getMetricName() {
        return metricName;
    }

    public void setMetricName(String metricName) {
        this.metricName = metricName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public List<String> getValueConditions() {
        return valueConditions;
    }

    public void setValueConditions(List<String> valueConditions) {
        this.valueConditions = valueConditions;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getAggregationOp() {
        return aggregationOp;
    }

    public void setAggregationOp(String aggregationOp) {
        this.aggregationOp = aggregationOp;
    }
}
