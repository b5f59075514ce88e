/*
 * Holds a metric query: the metric named by namespace and metricName, a time window, a step and
 * label filters. It stores all of them exactly as given.
 */
package org.fenlario.zwatch.api;

import java.util.List;

import org.fenlario.header.message.APIMessage;

/**
 * Datapoints of a metric in a time range (seconds since the epoch), filtered by labels written as key=value, key!=value, key=~regex or key!~regex.
 */
public class APIGetMetricDataMsg extends APIMessage {
    private String namespace;
    private String metricName;
    /**
     * The times here are seconds, not the milliseconds that the alarm, event and audit queries
     * use, so passing milliseconds would place the window about 1000 times too late.
     */
    private Long startTime;
    private Long endTime;
    /**
     * The period is an Integer step, whereas APIGetZWatchAlertHistogramMsg uses a Long period in
     * milliseconds; here it may also be left null.
     */
    private Integer period;
    private List<String> labels;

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

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
