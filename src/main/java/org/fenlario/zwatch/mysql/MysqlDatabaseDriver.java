/*
 * Routes every metric request to the namespace object DriverNamespaces.of returns for this driver,
 * throwing when there is none. Label-value queries reuse the same path: they run a full metric
 * query and then pick label values out of the returned datapoints.
 */
package org.fenlario.zwatch.mysql;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.zwatch.api.APIGetAllMetricMetadataReply;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.Label;
import org.fenlario.zwatch.datatype.LabelValueQueryObject;
import org.fenlario.zwatch.datatype.MetricQueryObject;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.driver.DatabaseDriver;
import org.fenlario.zwatch.driver.DriverNamespaces;

/**
 * The metrics that are computed from the database: a namespace bound to this driver is answered
 * by its MysqlNamespace (MysqlNamespace.namespacesClasses). Nothing is stored, so nothing can be
 * deleted.
 */
public class MysqlDatabaseDriver implements DatabaseDriver {
    /**
     * Shared across threads and handed to every DriverNamespaces.of lookup; it lives as long as
     * the driver.
     */
    private final Map<Namespace, MysqlNamespace> mysqlNamespaces = new ConcurrentHashMap<>();

    private MysqlNamespace getMysqlNamespace(String namespaceName, String metricName) {
        MysqlNamespace ns = DriverNamespaces.of(this, namespaceName, metricName, MysqlNamespace.namespacesClasses, mysqlNamespaces);
        if (ns == null) {
            // Reached when no namespace matches the namespace and metric names; the message
            // carries both.
            throw new CloudRuntimeException(String.format("cannot find namespace[%s] with metric[%s]", namespaceName, metricName));
        }
        return ns;
    }

    @Override
    public List<Datapoint> query(MetricQueryObject queryObject) {
        return getMysqlNamespace(queryObject.getNamespaceName(), queryObject.getMetricName()).query(queryObject);
    }

    /**
     * The distinct values of the asked labels among the datapoints that the filtered labels
     * select.
     */
    @Override
    public List<Map> queryLabelValues(LabelValueQueryObject qo) {
        MetricQueryObject mqo = new MetricQueryObject();
        mqo.setNamespaceName(qo.getNamespaceName());
        mqo.setMetricName(qo.getMetricName());
        mqo.setAccountUuid(qo.getAccountUuid());
        // Copied into a new list, so the query object does not share the caller's list; null
        // becomes empty.
        mqo.setLabels(qo.getFilteredLabels() == null ? new ArrayList<>() : new ArrayList<>(qo.getFilteredLabels()));

        List<Label> filters = qo.getFilters() == null ? new ArrayList<>() : qo.getFilters();
        // Rows are deduplicated by map equality and keep first-seen order: asking for label vm
        // over points labelled {vm=a, cpu=0} and {vm=a, cpu=1} yields the single row {vm=a}.
        Set<Map> rows = new LinkedHashSet<>();
        for (Datapoint dp : query(mqo)) {
            // With no filters, allMatch on an empty stream is true, so every datapoint is kept.
            if (filters.stream().allMatch(l -> l.match(dp.getLabels().get(l.getKey())))) {
                Map<String, String> row = new LinkedHashMap<>();
                // A label that a datapoint lacks is stored as a null value in its row.
                qo.getLabelNames().forEach(n -> row.put(n, dp.getLabels().get(n)));
                rows.add(row);
            }
        }
        return new ArrayList<>(rows);
    }

    @Override
    public List<String> getAllMetricNames() {
        List<String> ret = new ArrayList<>();
        // Keeps only namespaces bound to this very driver instance, skipping ones without metrics;
        // a name shared by two namespaces is listed twice.
        Namespace.namespaces.values().forEach(l -> l.stream().filter(ns -> ns.getDatabaseDriver() == this && ns.getMetrics() != null)
                .forEach(ns -> ns.getMetrics().forEach(m -> ret.add(m.getName()))));
        return ret;
    }

    @Override
    public List<APIGetAllMetricMetadataReply.MetricStruct> getAllNonZStackMetricMetadata(Map<String, String> filteredLabels) {
        // Always a new empty list; filteredLabels is not read.
        return new ArrayList<>();
    }

    @Override
    public boolean deleteAll(String namespaceName, String metricName, List<Label> labels) {
        // Returns false for any arguments without reading them.
        return false;
    }
}
