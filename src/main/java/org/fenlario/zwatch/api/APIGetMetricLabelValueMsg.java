/*
 * Holds a label-value query: the metric named by namespace and metricName, the label names whose
 * values are wanted, and the filter expressions that pick the series.
 */
package org.fenlario.zwatch.api;

import java.util.List;

import org.fenlario.header.message.APIMessage;

/**
 * Values of the named labels of a metric's series, among the series whose labels match filterLabels.
 */
public class APIGetMetricLabelValueMsg extends APIMessage {
    private String namespace;
    private String metricName;
    /**
     * These are plain label names to read values for, not expressions.
     */
    private List<String> labelNames;
    /**
     * These are the expressions that select series. labelNames and filterLabels play different
     * roles, so swapping the two lists changes the meaning of the query.
     */
    private List<String> filterLabels;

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

    public List<String> getLabelNames() {
        return labelNames;
    }

    public void setLabelNames(List<String> labelNames) {
        this.labelNames = labelNames;
    }

    public List<String> getFilterLabels() {
        return filterLabels;
    }

    public void setFilterLabels(List<String> filterLabels) {
        this.filterLabels = filterLabels;
    }
}
