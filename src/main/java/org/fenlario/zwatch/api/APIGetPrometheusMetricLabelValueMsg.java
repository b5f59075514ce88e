/*
 * Works like APIGetMetricLabelValueMsg but has no namespace, so metricName alone names the series.
 * labelNames lists the names to read and filterLabels narrows the series; both are null until set.
 */
package org.fenlario.zwatch.api;

import java.util.List;

import org.fenlario.header.message.APIMessage;

/**
 * Values of the named labels of a series as Prometheus names it, among the series whose labels match filterLabels.
 */
public class APIGetPrometheusMetricLabelValueMsg extends APIMessage {
    private String metricName;
    private List<String> labelNames;
    private List<String> filterLabels;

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
