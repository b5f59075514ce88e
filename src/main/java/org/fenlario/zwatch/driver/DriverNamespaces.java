/*
 * Looks up, for a driver and a metric name, a registered namespace that uses that driver and
 * defines the metric. It then returns a wrapper of that namespace, whose class comes from the
 * caller's map; the wrapper is built by reflection and kept in the caller's cache.
 */
package org.fenlario.zwatch.driver;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Map;

import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.zwatch.datatype.Namespace;

/**
 * The driver's own form of a namespace: the class that a namespacesClasses map gives for it.
 */
public class DriverNamespaces {
    /**
     * The form of the namespace of this driver that has the metric, made once into the cache; null
     * if no such namespace has one.
     */
    @SuppressWarnings("unchecked")
    public static <T> T of(DatabaseDriver driver, String namespaceName, String metricName, Map<Class, Class> classes, Map<Namespace, T> cache) {
        // Drivers are compared by identity, and namespaces whose metric list is null are skipped;
        // when several namespaces match, the first one wins.
        Namespace ns = Namespace.namespaces.getOrDefault(namespaceName, new ArrayList<>()).stream()
                .filter(n -> n.getDatabaseDriver() == driver && n.getMetrics() != null && n.getMetrics().stream().anyMatch(m -> m.getName().equals(metricName)))
                .findFirst().orElse(null);
        // The lookup uses the namespace's exact class, so a subclass without its own entry in the
        // map yields null.
        if (ns == null || !classes.containsKey(ns.getClass())) {
            return null;
        }

        return cache.computeIfAbsent(ns, n -> {
            Class clz = classes.get(n.getClass());
            try {
                // The wrapper class needs a public constructor that takes exactly one Namespace.
                Constructor c = clz.getConstructor(Namespace.class);
                return (T) c.newInstance(n);
            } catch (ReflectiveOperationException e) {
                // Any reflective failure becomes an unchecked CloudRuntimeException, and nothing
                // is stored in the cache.
                throw new CloudRuntimeException(String.format("cannot create %s for namespace[%s]", clz, n.getName()), e);
            }
        });
    }
}
