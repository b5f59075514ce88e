/*
 * Contract for supplying Prometheus static scrape configs for a host, chosen by uuid and type, and
 * a path for host config.
 */
package org.fenlario.zwatch.prometheus;

import java.util.List;

import org.fenlario.premium.externalservice.prometheus.PrometheusConfig;

public interface HostConfigExtensionPoint {
    public List<PrometheusConfig.StaticConfig> getHostConfig(String hostUuid, String hostType);
    public String getHostConfigPath();
}
