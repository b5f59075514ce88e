/*
 * Contract for a named source of Prometheus sample families, with a flag for the management-node
 * check.
 */
package org.fenlario.zwatch.prometheus;

import io.prometheus.client.Collector;

import java.util.List;

public interface MetricCollector {
    boolean skipManagementNodeCheck();

    List<Collector.MetricFamilySamples> collect();

    String getCollectorName();
}
