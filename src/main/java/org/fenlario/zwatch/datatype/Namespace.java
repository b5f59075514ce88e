/*
 * Registry and contract for monitoring namespaces. Implementations supply their metrics, event
 * families, resource type and database driver, and answer metric and label-value queries. register
 * adds an instance to the static name-keyed map and links its event families to its name. After
 * that, getMetricNameSpace finds it by namespace name and metric name.
 */
package org.fenlario.zwatch.datatype;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fenlario.zwatch.alarm.AlarmAction;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;

/**
 * A family of metrics and events addressed by one name. Several namespaces may share a name, so
 * the registry maps a name to a list.
 */
public interface Namespace {
    /**
     * Interface fields are implicitly public static final; the map itself stays mutable and is
     * shared process-wide, and each value list is a CopyOnWriteArrayList so lookups can iterate
     * while another thread registers.
     */
    Map<String, List<Namespace>> namespaces = new ConcurrentHashMap<>();

    /**
     * Adds the namespace under getName() and sets that name on its event families. Registering
     * the same instance again does nothing.
     */
    static void register(Namespace ns) {
        List<Namespace> list = namespaces.computeIfAbsent(ns.getName(), k -> new CopyOnWriteArrayList<>());
        // Compared with ==, so a different instance with the same name and metrics is still added.
        if (list.stream().anyMatch(n -> n == ns)) {
            return;
        }

        if (ns.getEvents() != null) {
            // Done before list.add, so by the time a lookup can see the namespace its families
            // already carry its name.
            ns.getEvents().forEach(ef -> ef.setNamespace(ns.getName()));
        }
        list.add(ns);
    }

    /**
     * The namespace of that name that has the metric, or null.
     */
    static Namespace getMetricNameSpace(String namespace, String metricName) {
        List<Namespace> list = namespaces.get(namespace);
        if (list == null) {
            return null;
        }

        // Scans in registration order and returns the first match, so if two namespaces of one
        // name declare the same metric the earlier one wins; namespaces whose getMetrics is null
        // are skipped.
        return list.stream()
                .filter(ns -> ns.getMetrics() != null && ns.getMetrics().stream().anyMatch(m -> m.getName().equals(metricName)))
                .findFirst()
                .orElse(null);
    }

    /**
     * The full name of a namespace of this product, e.g. "CdpTask" gives "ZStack/CdpTask".
     */
    static String zstackNamespaceName(String name) {
        return String.format("ZStack/%s", name);
    }

    String getName();

    List<Metric> getMetrics();

    /**
     * May be null for a namespace without events.
     */
    List<EventFamily> getEvents();

    String getResourceType();

    /**
     * May be null.
     */
    String getIdentityLabelName();

    DatabaseDriver getDatabaseDriver();

    List<Datapoint> query(MetricQueryObject queryObject);

    List<Map> queryLabelValues(LabelValueQueryObject qo);

    /**
     * The name of the resource that an alarm on the identify label is about, when the alarm does
     * not have it; null if the namespace cannot tell.
     */
    default String getResourceNameIfNull(AlarmAction.TakeAlarmActionParam param) {
        return null;
    }
}
