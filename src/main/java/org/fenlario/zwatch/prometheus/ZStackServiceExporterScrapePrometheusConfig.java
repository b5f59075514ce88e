/*
 * Finds the service exporters' discovery files by the pattern "jobName-*.json", which matches only
 * this job's files in the shared directory.
 */
package org.fenlario.zwatch.prometheus;

/**
 * The scrape job of the service exporters of the management nodes and hosts, whose discovery
 * files (job name, '-', host IP) share ServiceMonitorExporter.DISCOVER_DIR.
 */
public class ZStackServiceExporterScrapePrometheusConfig extends DiscoveryScrapePrometheusConfig {
    @Override
    protected String filePattern() {
        return jobName + "-*.json";
    }
}
