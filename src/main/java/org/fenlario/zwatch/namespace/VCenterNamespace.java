/*
 * Declares the VCenter monitoring namespace: a fixed catalogue of VM and host metrics, two event
 * families, and the label names they use. Each Metric is built with the shared metrics list and
 * each EventFamily with the shared events list, and getMetrics and getEvents expose these lists.
 * getMetrics also drops any metric whose name is disabled for NAME. Because everything is static
 * and filled during class initialization, both constructors give instances that report the same
 * catalogue, and the resource type is taken from VCenterVO.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.fenlario.header.core.StaticInit;
import org.fenlario.vmware.VCenterVO;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.ByteRateMetric;
import org.fenlario.zwatch.datatype.metric.ByteSizeMetric;
import org.fenlario.zwatch.datatype.metric.CountMetric;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.datatype.metric.OperationRateMetric;
import org.fenlario.zwatch.datatype.metric.PacketRateMetric;
import org.fenlario.zwatch.datatype.metric.PercentMetric;
import org.fenlario.zwatch.driver.DatabaseDriver;
import org.fenlario.zwatch.namespace.event.VCenterNamespaceEvent;

public class VCenterNamespace extends AbstractNamespace {
    public static final String NAME = "VCenter";

    /**
     * Labels for VCenterHostWrongDateTime events; only one is defined.
     */
    public enum EventLabelNames {
        TimeDifferenceInHour,
    }

    /**
     * Label keys for metric series. VM metrics are keyed on VMUuid and host metrics on HostUuid,
     * with CPUNum or a device letter added to separate per-CPU or per-device series.
     */
    public enum LabelNames {
        VMUuid,
        HostUuid,
        CPUNum,
        DiskDeviceLetter,
        NetworkDeviceLetter
    }

    /**
     * Labels carried by VCenterResourceEvent, passed to its constructor in this order.
     */
    public enum ResourceEventLabelNames {
        Description,
        Severity,
        Time,
        Target,
        User
    }

    /**
     * Must stay declared ahead of every Metric field below: static fields initialize top to
     * bottom, so a list declared after them would still be null when their constructors receive
     * it.
     */
    private static final List<Metric> metrics = new ArrayList<>();
    /**
     * Evaluated once during class initialization from the constant NAME and consulted by
     * getMetrics on every call.
     */
    protected static final List<String> disableMetrics = getDisableMetrics(NAME);
    /**
     * Follows the same ordering rule as metrics: it must come before the EventFamily fields that
     * receive it.
     */
    private static final List<EventFamily> events = new ArrayList<>();


    /* VM metrics */
    public static final Metric VmCPUUsage = new PercentMetric("VmCPUUsage", metrics , VCenterNamespace.LabelNames.VMUuid);
    /**
     * VmCPUUsage, declared just above, carries only VMUuid. The MHZ, idle and used series also
     * carry CPUNum, so each of them is reported per CPU.
     */
    public static final Metric VmCPUUsageMHZ = new CountMetric("VmCPUUsageMHZ", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.CPUNum);
    public static final Metric VmCPUIdle = new PercentMetric("VmCPUIdle", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.CPUNum);
    public static final Metric VmCPUUsed = new PercentMetric("VmCPUUsed", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.CPUNum);

    /**
     * Memory series are per VM only: usage is a PercentMetric and the remaining five are
     * ByteSizeMetric values.
     */
    public static final Metric VmMemoryUsage = new PercentMetric("VmMemoryUsage", metrics , VCenterNamespace.LabelNames.VMUuid);
    public static final Metric VmMemoryGranted = new ByteSizeMetric("VmMemoryGranted", metrics , VCenterNamespace.LabelNames.VMUuid);
    public static final Metric VmMemoryActive = new ByteSizeMetric("VmMemoryActive", metrics , VCenterNamespace.LabelNames.VMUuid);
    public static final Metric VmMemoryVmMemCtl = new ByteSizeMetric("VmMemoryVmMemCtl", metrics , VCenterNamespace.LabelNames.VMUuid);
    public static final Metric VmMemoryConsumed = new ByteSizeMetric("VmMemoryConsumed", metrics , VCenterNamespace.LabelNames.VMUuid);
    public static final Metric VmMemoryEntitlement = new ByteSizeMetric("VmMemoryEntitlement", metrics , VCenterNamespace.LabelNames.VMUuid);

    /**
     * Physical disk series are split by DiskDeviceLetter. Usage is a byte size, read and write are
     * byte rates, and latency is stored as a CountMetric.
     */
    public static final Metric VmDiskUsage = new ByteSizeMetric("VmDiskUsage", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);
    public static final Metric VmDiskRead = new ByteRateMetric("VmDiskRead", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);
    public static final Metric VmDiskWrite = new ByteRateMetric("VmDiskWrite", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);
    public static final Metric VmDiskMaxTotalLatency = new CountMetric("VmDiskMaxTotalLatency", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);

    /**
     * Virtual disk series follow the disk group and add averaged read and write operation rates as
     * OperationRateMetric.
     */
    public static final Metric VmVirtualDiskNumberReadAveraged = new OperationRateMetric("VmVirtualDiskNumberReadAveraged", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);
    public static final Metric VmVirtualDiskNumberWriteAveraged = new OperationRateMetric("VmVirtualDiskNumberWriteAveraged", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);
    public static final Metric VmVirtualDiskRead = new ByteRateMetric("VmVirtualDiskRead", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);
    public static final Metric VmVirtualDiskWrite = new ByteRateMetric("VmVirtualDiskWrite", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);
    public static final Metric VmVirtualDiskTotalReadLatency = new CountMetric("VmVirtualDiskTotalReadLatency", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);
    public static final Metric VmVirtualDiskTotalWriteLatency = new CountMetric("VmVirtualDiskTotalWriteLatency", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);


    /**
     * Network series are split by NetworkDeviceLetter; packet series use PacketRateMetric and all
     * the others use ByteRateMetric.
     */
    public static final Metric VmNetworkUsage = new ByteRateMetric("VmNetworkUsage", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.NetworkDeviceLetter);
    public static final Metric VmNetworkPacketRx = new PacketRateMetric("VmNetworkPacketRx", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.NetworkDeviceLetter);
    public static final Metric VmNetworkPacketTx = new PacketRateMetric("VmNetworkPacketTx", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.NetworkDeviceLetter);
    public static final Metric VmNetworkReceived = new ByteRateMetric("VmNetworkReceived", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.NetworkDeviceLetter);
    public static final Metric VmNetworkTransmitted = new ByteRateMetric("VmNetworkTransmitted", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.NetworkDeviceLetter);
    public static final Metric VmNetworkByteRx = new ByteRateMetric("VmNetworkByteRx", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.NetworkDeviceLetter);
    public static final Metric VmNetworkByteTx = new ByteRateMetric("VmNetworkByteTx", metrics , VCenterNamespace.LabelNames.VMUuid, VCenterNamespace.LabelNames.NetworkDeviceLetter);

    /* host metrics */
    public static final Metric HostCPUUsage = new PercentMetric("HostCPUUsage", metrics , VCenterNamespace.LabelNames.HostUuid);
    /**
     * Host groups repeat the VM groups with the Vm prefix swapped for Host and HostUuid in place
     * of VMUuid. HostCPUUsage above carries HostUuid alone, and the three series here add CPUNum.
     */
    public static final Metric HostCPUUsageMHZ = new CountMetric("HostCPUUsageMHZ", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.CPUNum);
    public static final Metric HostCPUIdle = new PercentMetric("HostCPUIdle", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.CPUNum);
    public static final Metric HostCPUUsed = new PercentMetric("HostCPUUsed", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.CPUNum);

    /**
     * Host memory series are keyed by host only, with the same type split as the VM memory group.
     */
    public static final Metric HostMemoryUsage = new PercentMetric("HostMemoryUsage", metrics , VCenterNamespace.LabelNames.HostUuid);
    public static final Metric HostMemoryGranted = new ByteSizeMetric("HostMemoryGranted", metrics , VCenterNamespace.LabelNames.HostUuid);
    public static final Metric HostMemoryActive = new ByteSizeMetric("HostMemoryActive", metrics , VCenterNamespace.LabelNames.HostUuid);
    public static final Metric HostMemoryHostMemCtl = new ByteSizeMetric("HostMemoryHostMemCtl", metrics , VCenterNamespace.LabelNames.HostUuid);
    public static final Metric HostMemoryConsumed = new ByteSizeMetric("HostMemoryConsumed", metrics , VCenterNamespace.LabelNames.HostUuid);
    public static final Metric HostMemoryEntitlement = new ByteSizeMetric("HostMemoryEntitlement", metrics , VCenterNamespace.LabelNames.HostUuid);

    /**
     * Host disk series pair HostUuid with DiskDeviceLetter and use the same metric types as the VM
     * disk group.
     */
    public static final Metric HostDiskUsage = new ByteSizeMetric("HostDiskUsage", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);
    public static final Metric HostDiskRead = new ByteRateMetric("HostDiskRead", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);
    public static final Metric HostDiskWrite = new ByteRateMetric("HostDiskWrite", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);
    public static final Metric HostDiskMaxTotalLatency = new CountMetric("HostDiskMaxTotalLatency", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);

    /**
     * Host virtual disk series mirror the VM virtual disk group, including the averaged operation
     * rates.
     */
    public static final Metric HostVirtualDiskNumberReadAveraged = new OperationRateMetric("HostVirtualDiskNumberReadAveraged", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);
    public static final Metric HostVirtualDiskNumberWriteAveraged = new OperationRateMetric("HostVirtualDiskNumberWriteAveraged", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);
    public static final Metric HostVirtualDiskRead = new ByteRateMetric("HostVirtualDiskRead", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);
    public static final Metric HostVirtualDiskWrite = new ByteRateMetric("HostVirtualDiskWrite", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);
    public static final Metric HostVirtualDiskTotalReadLatency = new CountMetric("HostVirtualDiskTotalReadLatency", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);
    public static final Metric HostVirtualDiskTotalWriteLatency = new CountMetric("HostVirtualDiskTotalWriteLatency", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.DiskDeviceLetter);


    /**
     * Host network series pair HostUuid with NetworkDeviceLetter, and packet series again use
     * PacketRateMetric.
     */
    public static final Metric HostNetworkUsage = new ByteRateMetric("HostNetworkUsage", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.NetworkDeviceLetter);
    public static final Metric HostNetworkPacketRx = new PacketRateMetric("HostNetworkPacketRx", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.NetworkDeviceLetter);
    public static final Metric HostNetworkPacketTx = new PacketRateMetric("HostNetworkPacketTx", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.NetworkDeviceLetter);
    public static final Metric HostNetworkReceived = new ByteRateMetric("HostNetworkReceived", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.NetworkDeviceLetter);
    public static final Metric HostNetworkTransmitted = new ByteRateMetric("HostNetworkTransmitted", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.NetworkDeviceLetter);
    public static final Metric HostNetworkByteRx = new ByteRateMetric("HostNetworkByteRx", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.NetworkDeviceLetter);
    public static final Metric HostNetworkByteTx = new ByteRateMetric("HostNetworkByteTx", metrics , VCenterNamespace.LabelNames.HostUuid, VCenterNamespace.LabelNames.NetworkDeviceLetter);

    /**
     * Its body only constructs a VCenterNamespaceEvent and discards the reference, so the call is
     * made for the constructor's effects.
     */
    @StaticInit
    static void staticInit() {
        new VCenterNamespaceEvent();
    }

    /**
     * Emergent-level event whose only label is TimeDifferenceInHour; like the metrics, it is given
     * the shared events list that getEvents returns.
     */
    public static final EventFamily VCenterHostWrongDateTime =  new EventFamily("VCenterHostWrongDateTime", events, EventLabelNames.TimeDifferenceInHour)
            .setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);

    /**
     * Normal-level event carrying all five ResourceEventLabelNames values in their declared order.
     */
    public static final EventFamily VCenterResourceEvent =  new EventFamily("VCenterResourceEvent", events
            , ResourceEventLabelNames.Description
            , ResourceEventLabelNames.Severity
            , ResourceEventLabelNames.Time
            , ResourceEventLabelNames.Target
            , ResourceEventLabelNames.User)
            .setEmergencyLevel(EventFamily.EmergencyLevel.Normal);

    /**
     * Passes the driver to AbstractNamespace; the static catalogue above does not depend on it.
     */
    public VCenterNamespace(DatabaseDriver driver) {
        super(driver);
    }

    /**
     * The no-argument form runs the superclass default constructor; metrics and events remain
     * available because they are static.
     */
    public VCenterNamespace() {
    }

    /**
     * Returns NAME, the same constant used to look up the disabled metric names.
     */
    @Override
    protected String getSubNamespaceName() {
        return NAME;
    }

    /**
     * Builds a new filtered list on each call and keeps the shared list's order. For example, if
     * disableMetrics held "HostDiskRead", the result would contain every other metric but that
     * one.
     */
    @Override
    public List<Metric> getMetrics() {
        return metrics.stream().filter(m-> !disableMetrics.contains(m.getName())).collect(Collectors.toList());
    }

    /**
     * Returns the shared static list itself, not a copy, and applies no disable filter.
     */
    @Override
    public List<EventFamily> getEvents() {
        return events;
    }

    /**
     * The resource type is the simple class name, "VCenterVO".
     */
    @Override
    public String getResourceType() {
        return VCenterVO.class.getSimpleName();
    }

    /**
     * Returns null because metrics here are keyed by either VMUuid or HostUuid, so no single
     * identity label applies; callers must expect null.
     */
    @Override
    public String getIdentityLabelName() {
        return null;
    }
}
