/*
 * Names the cluster namespace and declares its one event, which carries a HostCount label. At
 * static initialization the event is handed to ClusterHostQemuVersionMismatchEvent's collector.
 * The namespace has no metrics and no identity label.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.core.StaticInit;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;
import org.fenlario.zwatch.namespace.event.ClusterHostQemuVersionMismatchEvent;

/**
 * The events of the clusters; the namespace has no metrics.
 */
public class ClusterNamespace extends AbstractNamespace {
    public static final String NAME = "Cluster";

    /**
     * Enum constant names serve as the label names attached to this namespace's events.
     */
    public enum EventLabelNames {
        HostCount
    }

    /**
     * Declared before the event constant so that the list exists when that constant's initializer
     * runs.
     */
    private static final List<EventFamily> events = new ArrayList<>();

    public static final EventFamily ClusterQemuVersionMismatch = new EventFamily("ClusterQemuVersionMismatch", events, EventLabelNames.HostCount).setEmergencyLevel(EventFamily.EmergencyLevel.Important);

    /**
     * Runs after the static fields above, so the event passed to the collector is already built.
     */
    @StaticInit
    static void staticInit() {
        // Hands the event family to the collector, which is the code that produces it.
        ClusterHostQemuVersionMismatchEvent.installEventCollector(ClusterQemuVersionMismatch);
    }

    public ClusterNamespace() {
    }

    public ClusterNamespace(DatabaseDriver driver) {
        super(driver);
    }

    @Override
    protected String getSubNamespaceName() {
        return NAME;
    }

    @Override
    public List<Metric> getMetrics() {
        return new ArrayList<>();
    }

    @Override
    public List<EventFamily> getEvents() {
        return events;
    }

    @Override
    public String getResourceType() {
        return "ClusterVO";
    }

    @Override
    public String getIdentityLabelName() {
        return null;
    }
}
