/*
 * During Prometheus config preparation, this builds a new ManagementNodeExporterPrometheusConfig
 * on each call. It then has that object apply its settings to the given config.
 */
package org.fenlario.zwatch.prometheus;

import org.fenlario.premium.externalservice.prometheus.PreparePrometheusConfigExtensionPoint;
import org.fenlario.premium.externalservice.prometheus.PrometheusConfig;

public class ManagementNodeExporter implements PreparePrometheusConfigExtensionPoint {
    @Override
    public void prepareConfig(PrometheusConfig config) {
        new ManagementNodeExporterPrometheusConfig().config(config);

    }
}
