/*
 * Exposes license data to Prometheus. A StaticInit hook maps LicenseNamespace to this class and
 * registers one LicenseCollector. On each scrape, collect reads the license expiry map from
 * GetLicenseInfoTask and turns it into one enabled-days gauge family. The recording rule passes
 * every metric label through under its own name.
 */
package org.fenlario.zwatch.prometheus;

import io.prometheus.client.Collector;
import io.prometheus.client.GaugeMetricFamily;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.fenlario.header.core.StaticInit;
import org.fenlario.license.GetLicenseInfoTask;
import org.fenlario.license.LicenseExpiredTimeInfo;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.namespace.LicenseNamespace;

public class LicensePrometheusNamespace extends AbstractPrometheusNamespace {
    private static final CLogger logger = Utils.getLogger(LicensePrometheusNamespace.class);

    public LicensePrometheusNamespace(Namespace namespace) {
        super(namespace);
    }

    @StaticInit
    static void staticInit() {
        // Both steps run from the static hook, so the mapping and the collector are set up once at
        // class init and not per instance.
        PrometheusNamespace.namespacesClasses.put(LicenseNamespace.class, LicensePrometheusNamespace.class);
        PrometheusCollector.registerMetricCollector(new LicenseCollector());
    }

    @Override
    protected RecordingRule createRecordingRule(Metric metric) {
        RecordingRule r = new RecordingRule(true);
        // Each label name is mapped to itself, so the series keep the metric's own label names.
        metric.getLabelNames().forEach(l -> r.labelMapping(l, l));

        return r;
    }


    public static class LicenseCollector implements MetricCollector {

        @Override
        public boolean skipManagementNodeCheck() {
            return false;
        }

        /**
         * The series name is built from the zstack "License" namespace plus the metric name. The
         * same prefix is used for every family this collector makes.
         */
        private String seriesName(String metricName) {
            return PrometheusNamespace.makeSeriesName(Namespace.zstackNamespaceName("License"), metricName);
        }

        private GaugeMetricFamily createMetric(Metric m) {
            // The label names come from the metric, so the label values added later must follow
            // the same order.
            return new GaugeMetricFamily(seriesName(m.getName()), String.format("help for %s", m.getName()), m.getLabelNames());
        }

        @Override
        public List<Collector.MetricFamilySamples> collect() {
            List<Collector.MetricFamilySamples> samples = new ArrayList<>();

            // The family is added to the result before it is filled, so an empty license map still
            // returns one family with no samples.
            GaugeMetricFamily LicenseEnabledDays =  createMetric(LicenseNamespace.LicenseEnabledDays);
            samples.add(LicenseEnabledDays);
            Map<String, LicenseExpiredTimeInfo> licenseAlarmInfoMap = GetLicenseInfoTask.getLicenseExpiredTimeInfoMap();
            licenseAlarmInfoMap.entrySet().forEach(v -> {
                double enabledDays = (double) v.getValue().getEnabledDays() ;
                // This adds one sample per map entry. The map key is the first label value and the
                // license type is the second, followed by the enabled-days count.
                LicenseEnabledDays.addMetric(Arrays.asList(v.getKey(), v.getValue().getLicenseType()), enabledDays);
            });
            return samples;
        }

        @Override
        public String getCollectorName() {
            return LicensePrometheusNamespace.LicenseCollector.class.getName();
        }
    }
}
