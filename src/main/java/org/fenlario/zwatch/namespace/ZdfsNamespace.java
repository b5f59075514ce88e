/*
 * Declares the Zdfs namespace: ten metadata-server metrics covering liveness, instance info, slave
 * and sentinel counts, memory used and its limit, connected and maximum clients, master sync and
 * replication lag, all built with the same static list that getMetrics returns. Every metric
 * carries the UUID, INSTANCE and TYPE labels. Resources are ZdfsVO records identified by the UUID
 * label.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.zdfs.ZdfsVO;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.ByteSizeMetric;
import org.fenlario.zwatch.datatype.metric.CountMetric;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.datatype.metric.StateMetric;
import org.fenlario.zwatch.driver.DatabaseDriver;

public class ZdfsNamespace extends AbstractNamespace {
    public final static String NAME = "Zdfs";

    public enum LabelNames {
        UUID,
        INSTANCE,
        TYPE,
        MASTERHOST,
        MASTERPORT,
        VERSION,
        ROLE
    }


    /**
     * Static fields initialize in text order, so this list must be declared and created above the
     * metric constants that receive it.
     */
    private final static List<Metric> metrics = new ArrayList<>();

    /**
     * Metric kinds follow the value: StateMetric for up and sync-in-progress flags and instance
     * info, CountMetric for counts and replication lag, ByteSizeMetric for the two memory figures.
     */
    public final static Metric MetadataServerUp = new StateMetric(
            "MetadataServerUp",
            metrics,
            false,
            LabelNames.UUID, LabelNames.INSTANCE, LabelNames.TYPE
    );
    /**
     * Adds ROLE and VERSION to the common three labels; it is the only metric here that uses them.
     */
    public final static Metric MetadataServerInstanceInfo = new StateMetric(
            "MetadataServerInstanceInfo",
            metrics,
            false,
            LabelNames.UUID, LabelNames.INSTANCE, LabelNames.TYPE, LabelNames.ROLE, LabelNames.VERSION
    );
    public final static Metric MetadataServerSlaveCount = new CountMetric(
            "MetadataServerSlaveCount",
            metrics,
            false,
            LabelNames.UUID, LabelNames.INSTANCE, LabelNames.TYPE
    );
    public final static Metric MetadataServerSentinelCount = new CountMetric(
            "MetadataServerSentinelCount",
            metrics,
            false,
            LabelNames.UUID, LabelNames.INSTANCE, LabelNames.TYPE
    );
    public final static Metric MetadataServerMemoryUsedCapacityInBytes = new ByteSizeMetric(
            "MetadataServerMemoryUsedCapacityInBytes",
            metrics,
            false,
            LabelNames.UUID, LabelNames.INSTANCE, LabelNames.TYPE
    );
    public final static Metric MetadataServerMaxMemoryInBytes = new ByteSizeMetric(
            "MetadataServerMaxMemoryInBytes",
            metrics,
            false,
            LabelNames.UUID, LabelNames.INSTANCE, LabelNames.TYPE
    );
    public final static Metric MetadataServerConnectClients = new CountMetric(
            "MetadataServerConnectClients",
            metrics,
            false,
            LabelNames.UUID, LabelNames.INSTANCE, LabelNames.TYPE
    );
    public final static Metric MetadataServerMaxClients = new CountMetric(
            "MetadataServerMaxClients",
            metrics,
            false,
            LabelNames.UUID, LabelNames.INSTANCE, LabelNames.TYPE
    );
    public final static Metric MetadataServerMasterSyncInProgress = new StateMetric(
            "MetadataServerMasterSyncInProgress",
            metrics,
            false,
            LabelNames.UUID, LabelNames.INSTANCE, LabelNames.TYPE
    );
    public final static Metric MetadataServerReplLagBytes = new CountMetric(
            "MetadataServerReplLagBytes",
            metrics,
            false,
            LabelNames.UUID, LabelNames.INSTANCE, LabelNames.TYPE
    );

    public ZdfsNamespace() {

    }

    public ZdfsNamespace(DatabaseDriver driver) {
        super(driver);
    }

    @Override
    protected String getSubNamespaceName() {
        return NAME;
    }

    @Override
    public List<Metric> getMetrics() {
        return metrics;
    }

    @Override
    public List<EventFamily> getEvents() {
        // No event families are defined for Zdfs, so callers get null rather than an empty list.
        return null;
    }

    @Override
    public String getResourceType() {
        // Resolves to the simple class name, "ZdfsVO".
        return ZdfsVO.class.getSimpleName();
    }

    @Override
    public String getIdentityLabelName() {
        return LabelNames.UUID.toString();
    }

}
