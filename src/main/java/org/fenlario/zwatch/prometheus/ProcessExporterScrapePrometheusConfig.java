/*
 * Narrows the file pattern to the job name and a dash; for example job p reads only the p-*.json
 * files of the discovery directory.
 */
package org.fenlario.zwatch.prometheus;

/**
 * The scrape job of the process exporters of the management nodes and hosts, whose discovery
 * files (job name, '-', host IP) share ServiceMonitorExporter.DISCOVER_DIR.
 */
public class ProcessExporterScrapePrometheusConfig extends DiscoveryScrapePrometheusConfig {
    @Override
    protected String filePattern() {
        return jobName + "-*.json";
    }
}
