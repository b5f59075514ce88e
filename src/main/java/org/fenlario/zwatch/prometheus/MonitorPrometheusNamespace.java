/*
 * Counts Prometheus API calls per (ip, path) pair in a shared map. beforePrometheusApicall fills
 * the map, and PrometheusApiCallCollector, registered at static init, exports it as one labelled
 * counter family. Entries are only added here, so the family gains one series per distinct pair
 * seen.
 */
package org.fenlario.zwatch.prometheus;

import io.prometheus.client.Collector;
import io.prometheus.client.CounterMetricFamily;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.HttpUrl;
import org.fenlario.header.core.StaticInit;
import org.fenlario.zwatch.datatype.Namespace;

/**
 * Counts the calls to the Prometheus HTTP API by server ip and API path, exported through
 * PrometheusCollector.
 */
public class MonitorPrometheusNamespace {
    /**
     * Keyed by the list [ip, api]; List equality compares contents, so equal pairs share one
     * counter.
     */
    private static final Map<List<String>, AtomicLong> calls = new ConcurrentHashMap<>();

    public static void beforePrometheusApicall(String ip, String url) {
        HttpUrl u = HttpUrl.parse(url);
        // encodedPath drops the query string, so /api/v1/query?time=1 counts as /api/v1/query; a
        // url HttpUrl cannot parse is counted as it was given.
        String api = u == null ? url : u.encodedPath();
        calls.computeIfAbsent(Arrays.asList(ip, api), k -> new AtomicLong()).incrementAndGet();
    }

    @StaticInit
    static void staticInit() {
        PrometheusCollector.registerMetricCollector(new PrometheusApiCallCollector());
    }

    public static class PrometheusApiCallCollector implements MetricCollector {
        @Override
        public boolean skipManagementNodeCheck() {
            // the counts are of this node
            return true;
        }

        @Override
        public List<Collector.MetricFamilySamples> collect() {
            CounterMetricFamily f = new CounterMetricFamily(
                    PrometheusNamespace.makeSeriesName(Namespace.zstackNamespaceName("Monitor"), "PrometheusApiCalls"),
                    "calls to the Prometheus HTTP API", Arrays.asList("ip", "api"));
            // Each key list lines up with the label names ip and api, in that order.
            calls.forEach((k, v) -> f.addMetric(k, v.get()));
            return Collections.singletonList(f);
        }

        @Override
        public String getCollectorName() {
            return PrometheusApiCallCollector.class.getName();
        }
    }
}
