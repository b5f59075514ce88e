/*
 * Registers the ESX host namespace with Prometheus during static init, mapping ESXHostNamespace to
 * this class and adding one ESXHostCollector. The collector reuses HostCollector under the
 * namespace name "ESXHost" and builds each scrape's samples in a fresh query batch.
 */
package org.fenlario.zwatch.prometheus;

import io.prometheus.client.Collector;

import java.util.List;

import org.fenlario.header.core.StaticInit;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.namespace.ESXHostNamespace;

public class ESXHostPrometheusNamespace extends HostPrometheusNamespace {
    @StaticInit
    static void staticInit() {
        PrometheusNamespace.namespacesClasses.put(ESXHostNamespace.class, ESXHostPrometheusNamespace.class);
        PrometheusCollector.registerMetricCollector(new ESXHostCollector());
    }

    public ESXHostPrometheusNamespace(Namespace namespace) {
        super(namespace);
    }

    public static class ESXHostCollector extends HostCollector {
        @Override
        protected String getNamespaceName() {
            return "ESXHost";
        }

        @Override
        public List<Collector.MetricFamilySamples> collect() {
            // Each call runs a new batch, so every scrape reads current host rows.
            return new ESXHostPrometheusNamespace$ESXHostCollector$1(this).execute();
        }

        @Override
        public String getCollectorName() {
            return ESXHostCollector.class.getName();
        }
    }
}
