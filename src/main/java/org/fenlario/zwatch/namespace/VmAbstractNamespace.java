/*
 * Holds the metrics and events shared by every VM namespace in two static lists that each
 * constructor below fills. It also holds the VM label names. Every metric is keyed by VM uuid, and
 * the CPU and network metrics add the device they measure. The OperatingSystem metrics are
 * measured inside the guest, the others by the host's agent. The names repeat the host metrics'
 * names, so a series is told apart only by its namespace and its VMUuid label.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.ByteRateMetric;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.datatype.metric.PercentMetric;
import org.fenlario.zwatch.driver.DatabaseDriver;

/**
 * The base of the namespaces of VMs: the metrics that the hosts' agents give for their VMs and
 * the guest agents (OperatingSystem*) give from inside them, which every VM namespace has, and
 * the events of VMs, which VmNamespace holds.
 */
public abstract class VmAbstractNamespace extends AbstractNamespace {
    /**
     * VM labels, separate from HostNamespace.LabelNames; here the identity label is VMUuid, not
     * HostUuid.
     */
    public enum LabelNames {
        VMUuid,
        CPUNum,
        DiskDeviceLetter,
        NetworkDeviceLetter,
        MountPoint,
        FSType
    }

    /**
     * Filled in declaration order when this class initializes and shared by every VM subclass.
     */
    protected static final List<Metric> metrics = new ArrayList<>();
    /**
     * The VM events, kept apart from the metrics so that subclasses can expose each list on its
     * own.
     */
    protected static final List<EventFamily> vmEvents = new ArrayList<>();

    /**
     * One series per VM and virtual CPU; the next metric is the per-VM average.
     */
    public static final Metric CPUUsedUtilization = new PercentMetric("CPUUsedUtilization", metrics, LabelNames.VMUuid, LabelNames.CPUNum);
    public static final Metric CPUAverageUsedUtilization = new PercentMetric("CPUAverageUsedUtilization", metrics, LabelNames.VMUuid);
    public static final Metric MemoryUsedInPercent = new PercentMetric("MemoryUsedInPercent", metrics, LabelNames.VMUuid);
    /**
     * Per VM network device; NetworkOutBytes has the same labels for the other direction.
     */
    public static final Metric NetworkInBytes = new ByteRateMetric("NetworkInBytes", metrics, LabelNames.VMUuid, LabelNames.NetworkDeviceLetter);
    public static final Metric NetworkOutBytes = new ByteRateMetric("NetworkOutBytes", metrics, LabelNames.VMUuid, LabelNames.NetworkDeviceLetter);
    /**
     * Only a whole-VM disk figure; no per-disk or per-mount-point metric exists here.
     */
    public static final Metric DiskAllUsedCapacityInPercent = new PercentMetric("DiskAllUsedCapacityInPercent", metrics, LabelNames.VMUuid);
    /**
     * Guest-side counterparts of the CPU average and memory metrics above, with only the VMUuid
     * label.
     */
    public static final Metric OperatingSystemCPUAverageUsedUtilization = new PercentMetric("OperatingSystemCPUAverageUsedUtilization", metrics, LabelNames.VMUuid);
    public static final Metric OperatingSystemMemoryUsedPercent = new PercentMetric("OperatingSystemMemoryUsedPercent", metrics, LabelNames.VMUuid);

    /**
     * A failed fault-tolerance recovery is Emergent; the request for one is Important.
     */
    public static final EventFamily VMFailedRecoverFaultTolerance = new EventFamily("VMFailedRecoverFaultTolerance", vmEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    public static final EventFamily VMRequestRecoverFaultTolerance = new EventFamily("VMRequestRecoverFaultTolerance", vmEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Important);
    /**
     * Emergent, like the other events that report a VM failure.
     */
    public static final EventFamily VmCrash = new EventFamily("VmCrash", vmEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    public static final EventFamily VMHAStarted = new EventFamily("VMHAStarted", vmEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Important);
    public static final EventFamily VMStateInShutdown = new EventFamily("VMStateInShutdown", vmEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Important);
    public static final EventFamily VmAbnormalLifeCycleDetected = new EventFamily("VmAbnormalLifeCycleDetected", vmEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Important);
    public static final EventFamily VMInternalIpChanged = new EventFamily("VMInternalIpChanged", vmEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Important);
    /**
     * A duplicate internal IP and a range conflict are Emergent; an IP change, above, is
     * Important.
     */
    public static final EventFamily VMInternalIpDuplicate = new EventFamily("VMInternalIpDuplicate", vmEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    public static final EventFamily VMInternalIpRangeConflict = new EventFamily("VMInternalIpRangeConflict", vmEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    /**
     * Important rather than Emergent, like the other VM state events.
     */
    public static final EventFamily VMStateChangedOnHost = new EventFamily("VMStateChangedOnHost", vmEvents).setEmergencyLevel(EventFamily.EmergencyLevel.Important);

    public VmAbstractNamespace() {
    }

    public VmAbstractNamespace(DatabaseDriver driver) {
        super(driver);
    }
}
