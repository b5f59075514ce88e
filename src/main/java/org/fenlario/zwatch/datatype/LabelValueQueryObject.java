/*
 * Mutable parameters for listing label values of one metric, addressed by namespace name and
 * metric name and scoped by account. All three lists start empty and the getters return them live,
 * so callers can fill them in place or replace them through the setters.
 */
package org.fenlario.zwatch.datatype;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the values of labelNames on the series of one metric. filteredLabels select the
 * series; filters (Operator.Filter) are applied to the values found.
 */
public class LabelValueQueryObject {
    private String namespaceName;
    private String metricName;
    private List<String> labelNames = new ArrayList<>();
    private String accountUuid;
    /**
     * Label rules matched against the series; unlike labelNames these carry an operator and a
     * value.
     */
    private List<Label> filteredLabels = new ArrayList<>();
    private List<Label> filters = new ArrayList<>();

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

    public List<String> getLabelNames() {
        return labelNames;
    }

    public void setLabelNames(List<String> labelNames) {
        this.labelNames = labelNames;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public List<Label> getFilteredLabels() {
        return filteredLabels;
    }

    public void setFilteredLabels(List<Label> filteredLabels) {
        this.filteredLabels = filteredLabels;
    }

    public List<Label> getFilters() {
        return filters;
    }

    public void setFilters(List<Label> filters) {
        this.filters = filters;
    }
}
