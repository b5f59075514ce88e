/*
 * Treats Prometheus as disabled only when the global VERSION_MODE property equals "none".
 */
package org.fenlario.zwatch.prometheus;

import org.fenlario.premium.externalservice.prometheus.PrometheusGlobalProperty;

public class PrometheusHelper {
    static boolean isPrometheusDisabled() {
        return PrometheusGlobalProperty.VERSION_MODE.equals("none");
    }
}
