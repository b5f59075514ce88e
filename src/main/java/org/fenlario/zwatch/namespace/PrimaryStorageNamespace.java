/*
 * Names the primary-storage namespace and declares four events: storage disconnect and reconnect,
 * a host losing the storage, and a shared-block state fault. The namespace has no metrics and no
 * identity label.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;

/**
 * The events of the primary storages; the namespace has no metrics.
 */
public class PrimaryStorageNamespace extends AbstractNamespace {
    public static final String NAME = "PrimaryStorage";

    /**
     * Declared before the events, which need the list when they are built.
     */
    private static final List<EventFamily> events = new ArrayList<>();

    /**
     * Emergent for the disconnect, paired with the Recovery event below.
     */
    public static final EventFamily PrimaryStorageDisconnected = new EventFamily("PrimaryStorageDisconnected", events).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    public static final EventFamily PrimaryStorageConnected = new EventFamily("PrimaryStorageConnected", events).setEmergencyLevel(EventFamily.EmergencyLevel.Recovery);
    /**
     * A host losing its link to the storage is Emergent, like the storage itself disconnecting.
     */
    public static final EventFamily PrimaryStorageHostDisconnected = new EventFamily("PrimaryStorageHostDisconnected", events).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    /**
     * Separate from HostAbstractNamespace.HostSharedBlockStateAbnormal, which belongs to the host
     * events.
     */
    public static final EventFamily SharedBlockStateAbnormal = new EventFamily("SharedBlockStateAbnormal", events).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);

    public PrimaryStorageNamespace() {
    }

    public PrimaryStorageNamespace(DatabaseDriver driver) {
        super(driver);
    }

    @Override
    protected String getSubNamespaceName() {
        return NAME;
    }

    @Override
    public List<Metric> getMetrics() {
        // No metrics: a fresh empty list each call.
        return new ArrayList<>();
    }

    @Override
    public List<EventFamily> getEvents() {
        return events;
    }

    @Override
    public String getResourceType() {
        return "PrimaryStorageVO";
    }

    @Override
    public String getIdentityLabelName() {
        // Null: no label in this namespace names the storage.
        return null;
    }
}
