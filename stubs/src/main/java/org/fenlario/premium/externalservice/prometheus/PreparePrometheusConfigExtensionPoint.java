// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.premium.externalservice.prometheus;

/**
 * Every bean of this type adds its part to the configuration before the Prometheus manager writes it.
 */
public interface PreparePrometheusConfigExtensionPoint {
    void prepareConfig(PrometheusConfig config);
}
