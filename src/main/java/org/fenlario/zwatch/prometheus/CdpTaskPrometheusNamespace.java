/*
 * Links CdpTaskNamespace to Prometheus. Static init maps the namespace class to this class and
 * registers one CdpTaskCollector, whose collect() runs a fresh query batch that builds gauge
 * families from running CDP tasks. Recording rules made here copy every metric label under its own
 * name.
 */
package org.fenlario.zwatch.prometheus;

import io.prometheus.client.Collector;
import io.prometheus.client.GaugeMetricFamily;

import java.util.List;

import org.fenlario.header.core.StaticInit;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.namespace.CdpTaskNamespace;

public class CdpTaskPrometheusNamespace extends AbstractPrometheusNamespace {
    public CdpTaskPrometheusNamespace(Namespace namespace) {
        super(namespace);
    }

    public static class CdpTaskCollector implements MetricCollector {
        private String seriesName(String rawName) {
            // Series names are built under the namespace name derived from "CdpTask".
            return PrometheusNamespace.makeSeriesName(Namespace.zstackNamespaceName("CdpTask"), rawName);
        }

        /**
         * Help text is "help for <name>" and the label names come from the Metric, so samples must
         * supply values in that label order.
         */
        final GaugeMetricFamily createMetric(Metric m) {
            return new GaugeMetricFamily(seriesName(m.getName()), String.format("help for %s", m.getName()),
                    m.getLabelNames());
        }

        @Override
        public boolean skipManagementNodeCheck() {
            return false;
        }

        @Override
        public List<Collector.MetricFamilySamples> collect() {
            // A new batch object is created for each collection, so no query results are reused
            // between scrapes.
            return new CdpTaskPrometheusNamespace$CdpTaskCollector$1(this).execute();
        }

        @Override
        public String getCollectorName() {
            // The fully qualified class name identifies this collector.
            return CdpTaskCollector.class.getName();
        }
    }

    @StaticInit
    static void staticInit() {
        // Both the namespace mapping and the collector registration happen during static init.
        PrometheusNamespace.namespacesClasses.put(CdpTaskNamespace.class, CdpTaskPrometheusNamespace.class);
        PrometheusCollector.registerMetricCollector(new CdpTaskCollector());
    }

    @Override
    protected RecordingRule createRecordingRule(Metric metric) {
        RecordingRule r = new RecordingRule(true);
        // Each label maps to itself, so recorded series keep the original label names.
        metric.getLabelNames().forEach(l -> r.labelMapping(l, l));
        return r;
    }
}
