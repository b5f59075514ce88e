/*
 * Holds one write of custom data: namespace and metricName name the metric, and data carries the
 * points, all stored as given and unchecked.
 */
package org.fenlario.zwatch.api;

import java.util.List;

import org.fenlario.header.message.APIMessage;
import org.fenlario.zwatch.datatype.Datapoint;

/**
 * Custom datapoints of a metric; each has a value, labels and an optional time in seconds.
 */
public class APIPutMetricDataMsg extends APIMessage {
    private String namespace;
    private String metricName;
    /**
     * Uses the same Datapoint type that the metric queries return, so points are written in the
     * same shape in which they are read.
     */
    private List<Datapoint> data;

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

    public List<Datapoint> getData() {
        return data;
    }

    public void setData(List<Datapoint> data) {
        this.data = data;
    }
}
