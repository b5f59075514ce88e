/*
 * Serves metric and label-value queries for third-party namespaces by handing them to their
 * Prometheus counterparts. start must run first: it scans every registered namespace and builds
 * the name-keyed table that query and queryLabelValues read. Metric listing and metadata calls are
 * not supported, and deleteAll only logs.
 */
package org.fenlario.zwatch.thirdparty.zaku;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fenlario.header.Component;
import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.zwatch.api.APIGetAllMetricMetadataReply;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.Label;
import org.fenlario.zwatch.datatype.LabelValueQueryObject;
import org.fenlario.zwatch.datatype.MetricQueryObject;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.driver.DatabaseDriver;

public class ThirdPartyPrometheusDatabaseDriver implements Component, DatabaseDriver{
    private static final CLogger logger = Utils.getLogger(ThirdPartyPrometheusDatabaseDriver.class);
    /**
     * Filled only by start. Keys are namespace names as registered in Namespace.namespaces.
     */
    private final Map<String, ThirdPartyPrometheusNamespace> thirdPartyPrometheusNamespaces = new HashMap<>();

    @Override
    public boolean start() {
        Namespace.namespaces.forEach((name, namespaces) -> {
            namespaces.forEach(ns -> {
                // Requires this exact driver class, so namespaces using a subclass of this driver
                // are skipped.
                if (ns.getDatabaseDriver() != null && ThirdPartyPrometheusDatabaseDriver.class == ns.getDatabaseDriver().getClass()) {
                    if (ns.getMetrics() != null && !ns.getMetrics().isEmpty()) {
                        // Namespaces without metrics are left out. When two qualifying namespaces
                        // share a name, the later one overwrites the earlier.
                        thirdPartyPrometheusNamespaces.put(name, ThirdPartyPrometheusNamespace.getPrometheusNamespace((ThirdPartyNamespace) ns));
                    }
                }
            });
        });
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public List<Datapoint> query(MetricQueryObject queryObject) {
        // A name missing from the table, including any query made before start, throws
        // CloudRuntimeException.
        ThirdPartyPrometheusNamespace ns = thirdPartyPrometheusNamespaces.get(queryObject.getNamespaceName());
        if (ns == null) {
            throw new CloudRuntimeException(String.format("cannot find namespace[%s]", queryObject.getNamespaceName()));
        }
        return ns.query(queryObject);
    }

    @Override
    public List<Map> queryLabelValues(LabelValueQueryObject qo) {
        ThirdPartyPrometheusNamespace ns = thirdPartyPrometheusNamespaces.get(qo.getNamespaceName());
        if (ns == null) {
            throw new CloudRuntimeException(String.format("cannot find namespace[%s]", qo.getNamespaceName()));
        }
        return ns.queryLabelValues(qo);
    }

    @Override
    public List<String> getAllMetricNames() {
        throw new CloudRuntimeException("Not supported");
    }

    @Override
    public List<APIGetAllMetricMetadataReply.MetricStruct> getAllNonZStackMetricMetadata(Map<String, String> filteredLabels) {
        throw new CloudRuntimeException("Not supported");
    }

    @Override
    public boolean deleteAll(String namespaceName, String metricName, List<Label> labels) {
        // Only logs the request and returns true.
        logger.debug(String.format("deleteAll namespace[%s] metric[%s] labels[%s]", namespaceName, metricName, labels));
        return true;
    }
}
