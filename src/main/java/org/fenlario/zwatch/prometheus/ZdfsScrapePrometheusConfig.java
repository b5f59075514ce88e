/*
 * Rewrites the ZDFS scrape job so that each target is read through the exporter named for it.
 */
package org.fenlario.zwatch.prometheus;

import org.fenlario.premium.externalservice.prometheus.PrometheusConfig;

/**
 * The scrape job of the ZDFS metadata servers. A discovery file lists redis instances as
 * targets, each with the __exporter_address of the exporter that reads it: the exporter is
 * scraped with the instance as its "target" parameter, and the series keep the instance as
 * their instance label.
 */
public class ZdfsScrapePrometheusConfig extends DiscoveryScrapePrometheusConfig {
    @Override
    public PrometheusConfig.ScrapeConfig update(PrometheusConfig config) {
        // Order matters: the instance address is first saved as the target parameter and the
        // instance label, and only then is __address__ replaced by the exporter address.
        return super.update(config).metricsPath("/scrape")
                .relabel("__address__", "__param_target")
                .relabel("__param_target", "instance")
                .relabel("__exporter_address", "__address__");
    }
}
