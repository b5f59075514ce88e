// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.premium.externalservice.prometheus;

/**
 * Told before each call to the Prometheus HTTP API, with the server's ip and the called url.
 */
public interface PrometheusDriverExtensionPoint {
    void beforePrometheusApicall(String ip, String url);
}
