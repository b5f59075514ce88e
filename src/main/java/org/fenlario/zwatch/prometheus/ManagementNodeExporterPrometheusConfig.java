/*
 * Adds a scrape job that reads PrometheusCollector's endpoint as one static target, built from
 * this management node's server ip and service port.
 */
package org.fenlario.zwatch.prometheus;

import org.fenlario.core.Platform;
import org.fenlario.premium.externalservice.prometheus.PrometheusConfig;

/**
 * The scrape job of the management node's metrics endpoint (PrometheusCollector).
 */
public class ManagementNodeExporterPrometheusConfig {
    public static final String JOB_NAME = "management_node";

    public void config(PrometheusConfig config) {
        config.scrapeConfig(JOB_NAME)
                .metricsPath(String.format("/zstack%s", PrometheusCollector.METRICS_PATH))
                .staticConfig(new PrometheusConfig.StaticConfig()
                        .target(String.format("%s:%s", Platform.getManagementServerIp(), Platform.getManagementNodeServicePort())));
    }
}
