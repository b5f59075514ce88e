/*
 * Defines how a namespace's metrics are read from Prometheus. A namespace class is mapped to its
 * Prometheus class in a shared concurrent registry, which is filled during static init. The shared
 * helper builds series names that the stores, collectors and namespaces use both to export metrics
 * and to read them back.
 */
package org.fenlario.zwatch.prometheus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.LabelValueQueryObject;
import org.fenlario.zwatch.datatype.MetricQueryObject;

/**
 * The Prometheus side of a namespace: how its metrics are found in Prometheus.
 */
public interface PrometheusNamespace {
    /**
     * Namespace class to the class of its Prometheus side, filled by the @StaticInit methods.
     * The Prometheus class has a public constructor taking the namespace.
     */
    Map<Class, Class> namespacesClasses = new ConcurrentHashMap<>();

    /**
     * The Prometheus series name of a metric: each character that a series name cannot hold
     * becomes '_', and ':' joins the two parts, e.g. ("ZStack/CdpTask", "CdpTaskLatency") gives
     * "ZStack_CdpTask:CdpTaskLatency".
     */
    static String makeSeriesName(String namespaceName, String metricName) {
        // Each part is cleaned on its own, so neither part can hold ':' and the joining ':' is the
        // only one. Different names can still clash: "a.b" and "a_b" both become "a_b".
        return String.format("%s:%s", namespaceName.replaceAll("[^a-zA-Z0-9_]", "_"), metricName.replaceAll("[^a-zA-Z0-9_]", "_"));
    }

    List<Datapoint> query(MetricQueryObject queryObject);

    List<Map> queryLabelValues(LabelValueQueryObject qo);
}
