/*
 * Holds an optional namespace and a map of filteredLabels for a metric-metadata query. Both are
 * plain values without defaults, so each stays null until set.
 */
package org.fenlario.zwatch.api;

import java.util.Map;

import org.fenlario.header.message.APIMessage;

/**
 * Metrics of every namespace (or of one namespace), with the metrics outside this product's namespaces.
 */
public class APIGetAllMetricMetadataMsg extends APIMessage {
    private String namespace;
    /**
     * A map from label name to value, unlike the lists of label expressions that the other queries
     * here carry.
     */
    private Map<String, String> filteredLabels;

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public Map<String, String> getFilteredLabels() {
        return filteredLabels;
    }

    public void setFilteredLabels(Map<String, String> filteredLabels) {
        this.filteredLabels = filteredLabels;
    }
}
