package org.fenlario.zwatch.prometheus;

import org.fenlario.premium.externalservice.prometheus.PrometheusConfig;
import org.fenlario.utils.path.PathUtil;

/**
 * A scrape job whose targets are listed in file_sd JSON files in a discovery directory.
 */
public abstract class DiscoveryScrapePrometheusConfig {
    protected String jobName;
    protected String discoverDir;

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setDiscoverDir(String discoverDir) {
        this.discoverDir = discoverDir;
    }

    /**
     * The files of the directory that hold this job's targets.
     */
    protected String filePattern() {
        return "*.json";
    }

    /**
     * Adds the job to the configuration and returns it.
     */
    public PrometheusConfig.ScrapeConfig update(PrometheusConfig config) {
        return config.scrapeConfig(jobName).fileSdConfig(PathUtil.join(discoverDir, filePattern()));
    }
}
