/*
 * Names the backup-storage namespace and declares its three events with their emergency levels.
 * Each EventFamily is given the events list when it is built, and getEvents hands back that list.
 * The namespace has no metrics and no identity label.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;

/**
 * The events of the backup storages; the namespace has no metrics.
 */
public class BackupStorageNamespace extends AbstractNamespace {
    public static final String NAME = "BackupStorage";

    /**
     * Must stay above the constants: static fields initialize in textual order, so an EventFamily
     * declared earlier would receive a null list.
     */
    private static final List<EventFamily> events = new ArrayList<>();

    /**
     * Emergent for losing the storage, paired with the Recovery event below for regaining it.
     */
    public static final EventFamily BackupStorageDisconnected = new EventFamily("BackupStorageDisconnected", events).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    public static final EventFamily BackupStorageConnected = new EventFamily("BackupStorageConnected", events).setEmergencyLevel(EventFamily.EmergencyLevel.Recovery);
    public static final EventFamily FaultMountPointOnBackupStorage = new EventFamily("FaultMountPointOnBackupStorage", events).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);

    public BackupStorageNamespace() {
    }

    public BackupStorageNamespace(DatabaseDriver driver) {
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
        return "BackupStorageVO";
    }

    @Override
    public String getIdentityLabelName() {
        // Null rather than a label name: no label in this namespace names the backup storage.
        return null;
    }
}
