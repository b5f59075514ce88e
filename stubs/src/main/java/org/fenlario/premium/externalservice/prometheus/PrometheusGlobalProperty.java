// Stand-in for the platform (not part of the plug-in): its Prometheus service settings.
package org.fenlario.premium.externalservice.prometheus;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.GlobalPropertyDefinition;

@GlobalPropertyDefinition
public class PrometheusGlobalProperty {
    /**
     * "none" turns the metric store off.
     */
    @GlobalProperty(name = "Prometheus.versionMode", defaultValue = "2")
    public static String VERSION_MODE;

    @GlobalProperty(name = "Prometheus.port", defaultValue = "9090")
    public static int PORT;

    /**
     * Holds prometheus.yml, the data and the log; relative paths are taken from the working directory.
     */
    @GlobalProperty(name = "Prometheus.dataDir", defaultValue = "target/prometheus")
    public static String DATA_DIR;

    @GlobalProperty(name = "Prometheus.scrapeInterval", defaultValue = "10s")
    public static String SCRAPE_INTERVAL;
}
