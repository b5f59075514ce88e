/*
 * Holds the metrics and events shared by every host namespace in two static lists that each Metric
 * or EventFamily constructor is handed. Subclasses decide how much of each list they expose.
 * HostNamespace returns both lists as they are, while ESXHostNamespace merges the metrics into a
 * copy and exposes no events. Every metric is labelled by host uuid, and some add the CPU, disk or
 * network device they measure. Label names come from HostNamespace.LabelNames; using that nested
 * enum loads only the enum, not HostNamespace's statics.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.ByteRateMetric;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.datatype.metric.PercentMetric;
import org.fenlario.zwatch.datatype.metric.StateMetric;
import org.fenlario.zwatch.driver.DatabaseDriver;
import org.fenlario.zwatch.namespace.HostNamespace.LabelNames;

/**
 * The base of the namespaces of hosts: the metrics that the agents on the hosts give, which every
 * host namespace has, and the events of hosts, which HostNamespace holds.
 */
public abstract class HostAbstractNamespace extends AbstractNamespace {
    /**
     * One list for the whole hierarchy, filled once when this class initializes. HostNamespace
     * returns it directly, so a change made through that reference is seen by ESXHostNamespace as
     * well.
     */
    protected static final List<Metric> metrics = new ArrayList<>();
    /**
     * Holds every host event; only HostNamespace exposes it.
     */
    protected static final List<EventFamily> hostEvents = new ArrayList<>();

    /**
     * One series per host and CPU, told apart by the CPUNum label.
     */
    public static final Metric CPUUsedUtilization = new PercentMetric("CPUUsedUtilization", metrics, LabelNames.HostUuid, LabelNames.CPUNum);
    /**
     * The whole-host figure, labelled only by host uuid, beside the per-CPU series above.
     */
    public static final Metric CPUAverageUsedUtilization = new PercentMetric("CPUAverageUsedUtilization", metrics, LabelNames.HostUuid);
    public static final Metric MemoryUsedInPercent = new PercentMetric("MemoryUsedInPercent", metrics, LabelNames.HostUuid);
    /**
     * One series per disk device and mount point; the filesystem type travels with each as a
     * label.
     */
    public static final Metric DiskUsedCapacityInPercent = new PercentMetric("DiskUsedCapacityInPercent", metrics, LabelNames.HostUuid,
            LabelNames.DiskDeviceLetter, LabelNames.MountPoint, LabelNames.FSType);
    /**
     * Whole-host disk usage, with no per-disk labels.
     */
    public static final Metric DiskAllUsedCapacityInPercent = new PercentMetric("DiskAllUsedCapacityInPercent", metrics, LabelNames.HostUuid);
    /**
     * Per network device; NetworkOutBytes below has the same labels for the other direction.
     */
    public static final Metric NetworkInBytes = new ByteRateMetric("NetworkInBytes", metrics, LabelNames.HostUuid, LabelNames.NetworkDeviceLetter);
    public static final Metric NetworkOutBytes = new ByteRateMetric("NetworkOutBytes", metrics, LabelNames.HostUuid, LabelNames.NetworkDeviceLetter);
    // the hardware checks of the agent: one series per part, read by HostHwStatusMonitor
    public static final Metric PhysicalCpuStatus = new StateMetric("PhysicalCpuStatus", metrics, false, LabelNames.HostUuid);
    public static final Metric PhysicalMemoryStatus = new StateMetric("PhysicalMemoryStatus", metrics, false, LabelNames.HostUuid);
    public static final Metric PhysicalDiskStatus = new StateMetric("PhysicalDiskStatus", metrics, false, LabelNames.HostUuid);
    public static final Metric PhysicalGpuStatus = new StateMetric("PhysicalGpuStatus", metrics, false, LabelNames.HostUuid);
    public static final Metric PhysicalPowerSupplyStatus = new StateMetric("PhysicalPowerSupplyStatus", metrics, false, LabelNames.HostUuid);
    public static final Metric PhysicalFanStatus = new StateMetric("PhysicalFanStatus", metrics, false, LabelNames.HostUuid);
    public static final Metric PhysicalRaidStatus = new StateMetric("PhysicalRaidStatus", metrics, false, LabelNames.HostUuid);
    public static final Metric PhysicalTemperatureStatus = new StateMetric("PhysicalTemperatureStatus", metrics, false, LabelNames.HostUuid);
    public static final Metric PhysicalNicStatus = new StateMetric("PhysicalNicStatus", metrics, false, LabelNames.HostUuid);

    /**
     * Connected and disconnected pair up as Recovery and Emergent.
     */
    public static final EventFamily HostConnected = new EventFamily("HostConnected", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Recovery);
    public static final EventFamily HostDisconnected = new EventFamily("HostDisconnected", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    /**
     * The NIC up and down events pair as Recovery and Emergent, like connect and disconnect above.
     */
    public static final EventFamily HostPhysicalNicStatusUp = new EventFamily("HostPhysicalNicStatusUp", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Recovery);
    public static final EventFamily HostPhysicalNicStatusDown = new EventFamily("HostPhysicalNicStatusDown", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    /**
     * Important rather than Emergent: a host running a VM it does not know of is reported, not
     * treated as a failure.
     */
    public static final EventFamily HostUnknownVMDetected = new EventFamily("HostUnknownVMDetected", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Important);
    public static final EventFamily FaultMountPointOnHost = new EventFamily("FaultMountPointOnHost", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    public static final EventFamily HostHardwareChanged = new EventFamily("HostHardwareChanged", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Important);
    public static final EventFamily HostPhysicalMemoryEccErrorTriggered = new EventFamily("HostPhysicalMemoryEccErrorTriggered", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    public static final EventFamily HostPhysicalMemoryStatusAbnormal = new EventFamily("HostPhysicalMemoryStatusAbnormal", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    /**
     * Pulling a disk is Emergent, while inserting one, on the next line, is only Important.
     */
    public static final EventFamily HostPhysicalDiskRemoveTriggered = new EventFamily("HostPhysicalDiskRemoveTriggered", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    public static final EventFamily HostPhysicalDiskInsertTriggered = new EventFamily("HostPhysicalDiskInsertTriggered", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Important);
    public static final EventFamily HostPhysicalDiskStatusAbnormal = new EventFamily("HostPhysicalDiskStatusAbnormal", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    /**
     * A host-side event, apart from SharedBlockStateAbnormal in the primary storage namespace.
     */
    public static final EventFamily HostSharedBlockStateAbnormal = new EventFamily("HostSharedBlockStateAbnormal", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    public static final EventFamily HostPhysicalCpuStatusAbnormal = new EventFamily("HostPhysicalCpuStatusAbnormal", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    public static final EventFamily HostPhysicalFanStatusAbnormal = new EventFamily("HostPhysicalFanStatusAbnormal", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    public static final EventFamily HostPhysicalPowerSupplyStatusAbnormal = new EventFamily("HostPhysicalPowerSupplyStatusAbnormal", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    public static final EventFamily HostPhysicalGpuStatusAbnormal = new EventFamily("HostPhysicalGpuStatusAbnormal", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    public static final EventFamily HostPhysicalVGpuStatusAbnormal = new EventFamily("HostPhysicalVGpuStatusAbnormal", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    public static final EventFamily HostPhysicalGpuRemoveTriggered = new EventFamily("HostPhysicalGpuRemoveTriggered", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    public static final EventFamily HostHbaPortStateAbnormal = new EventFamily("HostHbaPortStateAbnormal", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    /**
     * Important rather than Emergent.
     */
    public static final EventFamily HostProcessPhysicalMemoryUsageAbnormal = new EventFamily("HostProcessPhysicalMemoryUsageAbnormal", hostEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Important);

    public HostAbstractNamespace() {
    }

    public HostAbstractNamespace(DatabaseDriver driver) {
        super(driver);
    }
}
