/*
 * Keeps datapoints put through the API in memory and exports them to Prometheus. put first
 * validates every datapoint, then stores one value per label set in the Series for that series
 * name, and a later put with the same labels replaces it. PutMetricDataCollector reads the same
 * static map at each scrape and turns every non-empty Series into a gauge family. delete and
 * contains find a Series by its series name and accept it only when the namespace and metric name
 * match exactly.
 */
package org.fenlario.zwatch.prometheus;

import io.prometheus.client.Collector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.fenlario.header.core.StaticInit;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.Label;

import static org.fenlario.core.Platform.argerr;

/**
 * Keeps the datapoints put through APIPutMetricDataMsg: the last value of each series (metric plus
 * labels) is exported through PrometheusCollector as the series
 * PrometheusNamespace.makeSeriesName(namespace, metricName), so Prometheus stores it at each
 * scrape and PrometheusDatabaseDriver reads it back. The time of a datapoint is not kept; a value
 * counts from the scrape that takes it. The values live in memory until deleted.
 */
public class PutMetricDataStore {
    /**
     * Prometheus label name syntax, checked against every label key in put.
     */
    private static final Pattern LABEL_NAME = Pattern.compile("[a-zA-Z_][a-zA-Z0-9_]*");

    /**
     * The exact namespace and metric name are kept because different pairs can share one cleaned
     * series name.
     */
    private static class Series {
        final String namespace;
        final String metricName;
        /**
         * Labels (sorted by name) to the last value.
         */
        final Map<Map<String, String>, Double> values = new ConcurrentHashMap<>();

        Series(String namespace, String metricName) {
            this.namespace = namespace;
            this.metricName = metricName;
        }
    }

    /**
     * Series name to its series.
     */
    private static final Map<String, Series> series = new ConcurrentHashMap<>();

    @StaticInit
    static void staticInit() {
        // Registering at static init makes the in-memory values part of every scrape from the
        // start.
        PrometheusCollector.registerMetricCollector(new PutMetricDataCollector());
    }

    /**
     * Label names must be Prometheus label names that do not start with "__"; each datapoint
     * needs a value.
     */
    public static void put(String namespace, String metricName, List<Datapoint> points) {
        // All datapoints are checked before any is stored, so a put that throws stores nothing.
        for (Datapoint dp : points) {
            if (dp.getValue() == null) {
                throw new OperationFailureException(argerr("a datapoint of metric[%s] in namespace[%s] has no value", metricName, namespace));
            }
            if (dp.getLabels() != null) {
                dp.getLabels().keySet().stream().filter(k -> !LABEL_NAME.matcher(k).matches() || k.startsWith("__")).findFirst().ifPresent(k -> {
                    throw new OperationFailureException(argerr("invalid label name[%s], it must match [a-zA-Z_][a-zA-Z0-9_]* and not start with __", k));
                });
            }
        }

        Series s = series.computeIfAbsent(PrometheusNamespace.makeSeriesName(namespace, metricName), k -> new Series(namespace, metricName));
        for (Datapoint dp : points) {
            // The labels are copied into a TreeMap, so the same labels in any order make one key,
            // and null labels become the empty key. For example, {b=1,a=2} and {a=2,b=1} share one
            // slot, and the last value put wins.
            s.values.put(new TreeMap<>(dp.getLabels() == null ? new TreeMap<>() : dp.getLabels()), dp.getValue());
        }
    }

    /**
     * Whether datapoints were put to the metric.
     */
    public static boolean contains(String namespace, String metricName) {
        return find(namespace, metricName) != null;
    }

    /**
     * The series of the metric; null if none was put (another metric may have the same series name).
     */
    private static Series find(String namespace, String metricName) {
        Series s = series.get(PrometheusNamespace.makeSeriesName(namespace, metricName));
        // A Series stored under this series name by another namespace or metric is treated as
        // absent.
        return s != null && s.namespace.equals(namespace) && s.metricName.equals(metricName) ? s : null;
    }

    /**
     * Removes the values of the metric whose labels match all the given labels.
     */
    static void delete(String namespace, String metricName, List<Label> labels) {
        Series s = find(namespace, metricName);
        if (s == null) {
            return;
        }

        // When labels is null, every value of the metric is removed. An empty list also removes
        // everything, because allMatch is true on an empty stream.
        s.values.keySet().removeIf(l -> labels == null || labels.stream().allMatch(label -> label.match(l.get(label.getKey()))));
    }

    public static class PutMetricDataCollector implements MetricCollector {
        @Override
        public boolean skipManagementNodeCheck() {
            // the values are in the memory of this node
            return true;
        }

        @Override
        public List<Collector.MetricFamilySamples> collect() {
            List<Collector.MetricFamilySamples> ret = new ArrayList<>();
            // Label names and values come from the same sorted key map, so the two lists stay
            // aligned by index.
            series.forEach((name, s) -> {
                List<Collector.MetricFamilySamples.Sample> samples = new ArrayList<>();
                s.values.forEach((labels, value) -> samples.add(new Collector.MetricFamilySamples.Sample(
                        name, new ArrayList<>(labels.keySet()), new ArrayList<>(labels.values()), value)));
                // A Series emptied by delete stays in the map but is left out of the scrape.
                if (!samples.isEmpty()) {
                    ret.add(new Collector.MetricFamilySamples(name, Collector.Type.GAUGE,
                            String.format("put data of metric %s in namespace %s", s.metricName, s.namespace), samples));
                }
            });
            return ret;
        }

        @Override
        public String getCollectorName() {
            return PutMetricDataCollector.class.getName();
        }
    }
}
