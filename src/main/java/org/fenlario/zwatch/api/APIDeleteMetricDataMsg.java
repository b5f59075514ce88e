/*
 * Holds a delete request as three settable values: namespace and metricName pick the metric, and
 * labels narrow which of its series are meant.
 */
package org.fenlario.zwatch.api;

import java.util.List;

import org.fenlario.header.message.APIMessage;

/**
 * Deletes the series of a metric whose labels match.
 */
public class APIDeleteMetricDataMsg extends APIMessage {
    private String namespace;
    private String metricName;
    /**
     * There is no default, so labels stays null until it is set; this class checks neither its
     * content nor its form.
     */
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

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
