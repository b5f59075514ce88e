// Stand-in for the platform (not part of the plug-in): the Prometheus configuration that the extensions prepare.
package org.fenlario.premium.externalservice.prometheus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Collects scrape jobs and remote storage; the Prometheus manager writes it out as prometheus.yml.
 */
public class PrometheusConfig {
    /**
     * One static_configs entry: targets with the labels they share.
     */
    public static class StaticConfig {
        private final List<String> targets = new ArrayList<>();
        private final Map<String, String> labels = new LinkedHashMap<>();

        public StaticConfig target(String target) {
            targets.add(target);
            return this;
        }

        public StaticConfig label(String name, String value) {
            labels.put(name, value);
            return this;
        }

        Map<String, Object> toMap() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("targets", targets);
            if (!labels.isEmpty()) {
                m.put("labels", labels);
            }
            return m;
        }
    }

    /**
     * One scrape job over static targets.
     */
    public static class ScrapeConfig {
        private final String jobName;
        private String metricsPath;
        private boolean honorLabels;
        private final List<StaticConfig> staticConfigs = new ArrayList<>();

        ScrapeConfig(String jobName) {
            this.jobName = jobName;
        }

        public ScrapeConfig metricsPath(String path) {
            metricsPath = path;
            return this;
        }

        /**
         * Keeps the labels of the scraped series as they are, e.g. those pushed to a pushgateway.
         */
        public ScrapeConfig honorLabels() {
            honorLabels = true;
            return this;
        }

        public ScrapeConfig staticConfig(StaticConfig config) {
            staticConfigs.add(config);
            return this;
        }

        private final List<String> fileSdFiles = new ArrayList<>();
        private final List<Map<String, Object>> relabelConfigs = new ArrayList<>();

        /**
         * Also scrapes the targets of the file_sd JSON files that match the pattern (e.g.
         * "dir/*.json"), which Prometheus re-reads when they change.
         */
        public ScrapeConfig fileSdConfig(String filePattern) {
            fileSdFiles.add(filePattern);
            return this;
        }

        /**
         * Before the scrape, sets targetLabel of each target to the value of its sourceLabel;
         * relabellings apply in the order they are added.
         */
        public ScrapeConfig relabel(String sourceLabel, String targetLabel) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("source_labels", List.of(sourceLabel));
            r.put("target_label", targetLabel);
            relabelConfigs.add(r);
            return this;
        }

        Map<String, Object> toMap() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("job_name", jobName);
            if (metricsPath != null) {
                m.put("metrics_path", metricsPath);
            }
            if (honorLabels) {
                m.put("honor_labels", true);
            }
            List<Object> sc = new ArrayList<>();
            staticConfigs.forEach(s -> sc.add(s.toMap()));
            m.put("static_configs", sc);
            if (!fileSdFiles.isEmpty()) {
                m.put("file_sd_configs", List.of(Map.of("files", fileSdFiles)));
            }
            if (!relabelConfigs.isEmpty()) {
                m.put("relabel_configs", relabelConfigs);
            }
            return m;
        }
    }

    private final List<ScrapeConfig> scrapeConfigs = new ArrayList<>();
    private final List<String> remoteWrites = new ArrayList<>();
    private final List<String> remoteReads = new ArrayList<>();
    private final List<BooleanSupplier> rebootConditions = new ArrayList<>();

    /**
     * Adds a scrape job and returns it for its targets.
     */
    public ScrapeConfig scrapeConfig(String jobName) {
        ScrapeConfig c = new ScrapeConfig(jobName);
        scrapeConfigs.add(c);
        return c;
    }

    public void remoteWrite(String url) {
        remoteWrites.add(url);
    }

    public void remoteRead(String url) {
        remoteReads.add(url);
    }

    /**
     * When any condition holds at management node start, a Prometheus that is already running is
     * restarted rather than reloaded.
     */
    public void rebootPrometheusWhenManagmentNodeStartIf(BooleanSupplier condition) {
        rebootConditions.add(condition);
    }

    boolean isRebootWhenManagementNodeStart() {
        return rebootConditions.stream().anyMatch(BooleanSupplier::getAsBoolean);
    }

    /**
     * The content of prometheus.yml; JSON is valid YAML, so the map is written with gson.
     */
    Map<String, Object> toMap(String scrapeInterval) {
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> global = new LinkedHashMap<>();
        global.put("scrape_interval", scrapeInterval);
        global.put("evaluation_interval", scrapeInterval);
        m.put("global", global);
        List<Object> sc = new ArrayList<>();
        scrapeConfigs.forEach(s -> sc.add(s.toMap()));
        m.put("scrape_configs", sc);
        if (!remoteWrites.isEmpty()) {
            m.put("remote_write", urls(remoteWrites));
        }
        if (!remoteReads.isEmpty()) {
            m.put("remote_read", urls(remoteReads));
        }
        return m;
    }

    private static List<Object> urls(List<String> urls) {
        List<Object> l = new ArrayList<>();
        urls.forEach(u -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("url", u);
            l.add(m);
        });
        return l;
    }
}
