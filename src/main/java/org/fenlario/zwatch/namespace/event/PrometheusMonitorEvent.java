/*
 * Passes the ip and url of each beforePrometheusApicall notification straight to the static
 * MonitorPrometheusNamespace handler.
 */
package org.fenlario.zwatch.namespace.event;

import org.fenlario.premium.externalservice.prometheus.PrometheusDriverExtensionPoint;
import org.fenlario.zwatch.prometheus.MonitorPrometheusNamespace;

public class PrometheusMonitorEvent implements PrometheusDriverExtensionPoint {
    @Override
    public void beforePrometheusApicall(String ip, String url) {
        MonitorPrometheusNamespace.beforePrometheusApicall(ip, url);
    }
}
