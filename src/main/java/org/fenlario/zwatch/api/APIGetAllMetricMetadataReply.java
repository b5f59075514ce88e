/*
 * Returns metric descriptions as a list of MetricStruct, each holding a namespace, a metric name
 * and its label names. The reply is marked with RestResponse, like the put and delete events, and
 * its list has no default, so it is null until it is set.
 */
package org.fenlario.zwatch.api;

import java.util.List;

import org.fenlario.header.message.APIReply;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIGetAllMetricMetadataReply extends APIReply {
    /**
     * One metric: its namespace, name and label names.
     */
    public static class MetricStruct {
        /**
         * A MetricStruct is built empty and filled through its setters, unlike EventStruct, which
         * takes all of its values in its constructor and has no setters.
         */
        private String namespace;
        private String name;
        private List<String> labelNames;

        public String getNamespace() {
            return namespace;
        }

        public void setNamespace(String namespace) {
            this.namespace = namespace;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getLabelNames() {
            return labelNames;
        }

        public void setLabelNames(List<String> labelNames) {
            this.labelNames = labelNames;
        }
    }

    /**
     * The metrics list has no default value, so it stays null until setMetrics is called.
     */
    private List<MetricStruct> metrics;

    public List<MetricStruct> getMetrics() {
        return metrics;
    }

    public void setMetrics(List<MetricStruct> metrics) {
        this.metrics = metrics;
    }
}
