/*
 * Declares the monitoring namespace for bare-metal instances: a fixed catalogue of metric
 * definitions covering CPU, disk, network, memory and GPU readings. Each metric is keyed by the
 * instance UUID label, plus device labels where a reading is per device. Every metric is a static
 * field built with the shared static metrics list, so the whole catalogue exists once the class is
 * loaded, before any instance is created. Instances layer lookups on top: getMetrics returns that
 * catalogue minus the names in the disable list read for NAME, and getEvents returns the shared
 * static events list. The resource type and identity label tie samples to BareMetal2InstanceVO
 * records through the Baremetal2VMUuid label.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.fenlario.baremetal2.instance.BareMetal2InstanceVO;
import org.fenlario.header.core.StaticInit;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.ByteRateMetric;
import org.fenlario.zwatch.datatype.metric.ByteSizeMetric;
import org.fenlario.zwatch.datatype.metric.CountMetric;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.datatype.metric.OperationRateMetric;
import org.fenlario.zwatch.datatype.metric.PacketRateMetric;
import org.fenlario.zwatch.datatype.metric.PercentMetric;
import org.fenlario.zwatch.datatype.metric.TemperatureMetric;
import org.fenlario.zwatch.driver.DatabaseDriver;

public class Baremetal2VmNamespace extends AbstractNamespace {

    /**
     * Namespace key: it is returned as the sub-namespace name and passed to getDisableMetrics, so
     * renaming it changes which disable list is looked up for this catalogue.
     */
    public static final String NAME = "Baremetal2VM";

    /**
     * Label keys attached to metric samples. The constant names double as label strings: the
     * identity label and the account filter both read Baremetal2VMUuid, one through toString and
     * one through name, and these agree because the enum does not override toString. Adding a
     * metric dimension means adding a constant here and listing it in that metric's constructor
     * arguments.
     */
    public enum LabelNames {
        Baremetal2VMUuid,
        CPUNum,
        DiskDeviceLetter,
        NetworkDeviceLetter,
        MountPoint,
        FSType,
        PciDeviceAddress,
        GpuSerialNumber,
        GpuStatus,
    }

    /**
     * Shared catalogue handed to every metric constructor below. It must stay declared above those
     * fields: Java runs static initializers in text order, so if the declaration moved below them
     * it would still be null when the first metric is built.
     */
    private static final List<Metric> metrics = new ArrayList<>();

    @StaticInit
    static void staticInit() {
    }

    /**
     * Names of the metrics switched off for this namespace, computed once at class load from NAME;
     * getMetrics consults it on every call.
     */
    protected final static List<String> disableMetrics = getDisableMetrics(NAME);

    /**
     * Passes the driver to the superclass. The instance field initializer for the account filter
     * runs only after this call returns.
     */
    public Baremetal2VmNamespace(DatabaseDriver driver) {
        super(driver);
    }

    /**
     * The no-arg form runs the superclass no-arg constructor implicitly; the static catalogue is
     * the same for both constructors.
     */
    public Baremetal2VmNamespace() {
    }

    @Override
    public String getSubNamespaceName() {
        return NAME;
    }

    /**
     * Builds a fresh list on each call by dropping every metric whose name is in disableMetrics,
     * and keeps catalogue order. Example: if disableMetrics holds GpuFanSpeed, the result has
     * every other metric but not that one. Changing the returned list does not touch the shared
     * catalogue.
     */
    @Override
    public List<Metric> getMetrics() {
        return metrics.stream().filter(m -> !disableMetrics.contains(m.getName())).collect(Collectors.toList());
    }

    /**
     * Shared event list returned by getEvents. No EventFamily is built with it in this class, and
     * callers receive the list itself rather than a copy.
     */
    private static final List<EventFamily> events = new ArrayList<>();

    @Override
    public List<EventFamily> getEvents() {
        return events;
    }

    /**
     * Account filter for this namespace, scoped by the Baremetal2VMUuid label and the
     * BareMetal2InstanceVO entity. It is an instance field initializer, so it runs after the
     * superclass constructor, and getName sees whatever state that constructor set up.
     */
    private final AccountFilter filter = new AccountFilter(
            getName(),
            LabelNames.Baremetal2VMUuid.name(),
            BareMetal2InstanceVO.class
    );

    /**
     * Returns the plain class name BareMetal2InstanceVO, without the package, naming the entity
     * type whose records these metrics describe.
     */
    @Override
    public String getResourceType() {
        return BareMetal2InstanceVO.class.getSimpleName();
    }

    /**
     * Label whose value identifies the instance a sample belongs to. Every metric below lists this
     * label first, so each sample can be matched to one instance.
     */
    @Override
    public String getIdentityLabelName() {
        return LabelNames.Baremetal2VMUuid.toString();
    }

    /**
     * Per-CPU utilization metrics. The extra CPUNum label yields one series per CPUNum value on an
     * instance, while the Average variants further down carry only the instance label.
     */
    public final static Metric OperatingSystemCPUSystemUtilization = new PercentMetric(
            "OperatingSystemCPUSystemUtilization",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.CPUNum
    );

    public final static Metric OperatingSystemCPUUserUtilization = new PercentMetric(
            "OperatingSystemCPUUserUtilization",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.CPUNum
    );

    public final static Metric OperatingSystemCPUWaitUtilization = new PercentMetric(
            "OperatingSystemCPUWaitUtilization",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.CPUNum
    );

    public final static Metric OperatingSystemCPUIdleUtilization = new PercentMetric(
            "OperatingSystemCPUIdleUtilization",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.CPUNum
    );

    public final static Metric OperatingSystemCPUUsedUtilization = new PercentMetric(
            "OperatingSystemCPUUsedUtilization",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.CPUNum
    );

    /**
     * Instance-wide CPU averages, labelled by the instance UUID alone.
     */
    public final static Metric OperatingSystemCPUAverageSystemUtilization = new PercentMetric(
            "OperatingSystemCPUAverageSystemUtilization",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric OperatingSystemCPUAverageUserUtilization = new PercentMetric(
            "OperatingSystemCPUAverageUserUtilization",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric OperatingSystemCPUAverageWaitUtilization = new PercentMetric(
            "OperatingSystemCPUAverageWaitUtilization",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric OperatingSystemCPUAverageIdleUtilization = new PercentMetric(
            "OperatingSystemCPUAverageIdleUtilization",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric OperatingSystemCPUAverageUsedUtilization = new PercentMetric(
            "OperatingSystemCPUAverageUsedUtilization",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    /**
     * Instance-wide disk totals, labelled by the instance alone. Free and used capacity each come
     * both as a byte size and as a percent metric.
     */
    public final static Metric DiskAllFreeCapacityInBytes = new ByteSizeMetric(
            "DiskAllFreeCapacityInBytes",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric DiskAllFreeCapacityInPercent = new PercentMetric(
            "DiskAllFreeCapacityInPercent",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric DiskAllUsedCapacityInBytes = new ByteSizeMetric(
            "DiskAllUsedCapacityInBytes",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric DiskAllUsedCapacityInPercent = new PercentMetric(
            "DiskAllUsedCapacityInPercent",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    /**
     * Per-filesystem capacity, labelled by device letter, mount point and filesystem type in
     * addition to the instance.
     */
    public final static Metric DiskFreeCapacityInBytes = new ByteSizeMetric(
            "DiskFreeCapacityInBytes",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.DiskDeviceLetter,
            LabelNames.MountPoint,
            LabelNames.FSType
    );

    public final static Metric DiskFreeCapacityInPercent = new PercentMetric(
            "DiskFreeCapacityInPercent",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.DiskDeviceLetter,
            HostNamespace.LabelNames.MountPoint,
            LabelNames.FSType
    );

    public final static Metric DiskUsedCapacityInBytes = new ByteSizeMetric(
            "DiskUsedCapacityInBytes",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.DiskDeviceLetter,
            LabelNames.MountPoint,
            LabelNames.FSType
    );

    public final static Metric DiskUsedCapacityInPercent = new PercentMetric(
            "DiskUsedCapacityInPercent",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.DiskDeviceLetter,
            LabelNames.MountPoint,
            LabelNames.FSType
    );

    public final static Metric DiskTotalCapacityInBytes = new ByteSizeMetric(
            "DiskTotalCapacityInBytes",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.DiskDeviceLetter,
            LabelNames.MountPoint,
            LabelNames.FSType
    );

    /**
     * Disk throughput, declared as ByteRateMetric, and request rate, declared as
     * OperationRateMetric, using the same per-filesystem labels as the capacity metrics above.
     */
    public final static Metric DiskReadBytesPerSecond = new ByteRateMetric(
            "DiskReadBytesPerSecond",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.DiskDeviceLetter,
            LabelNames.MountPoint,
            LabelNames.FSType
    );

    public final static Metric DiskReadRequestPerSecond = new OperationRateMetric(
            "DiskReadRequestPerSecond",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.DiskDeviceLetter,
            LabelNames.MountPoint,
            LabelNames.FSType
    );

    public final static Metric DiskWriteBytesPerSecond = new ByteRateMetric(
            "DiskWriteBytesPerSecond",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.DiskDeviceLetter,
            LabelNames.MountPoint,
            LabelNames.FSType
    );

    public final static Metric DiskWriteRequestPerSecond = new OperationRateMetric(
            "DiskWriteRequestPerSecond",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.DiskDeviceLetter,
            LabelNames.MountPoint,
            LabelNames.FSType
    );

    /**
     * Network metrics come in pairs. The plain form carries NetworkDeviceLetter, giving one series
     * per interface, and the All form carries only the instance label. The in, out, packet and
     * error variants all follow that pattern.
     */
    public final static Metric OperatingSystemNetworkInBytes = new ByteRateMetric(
            "OperatingSystemNetworkInBytes",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.NetworkDeviceLetter
    );

    public final static Metric OperatingSystemNetworkAllInBytes = new ByteRateMetric(
            "OperatingSystemNetworkAllInBytes",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric OperatingSystemNetworkInPackets = new PacketRateMetric(
            "OperatingSystemNetworkInPackets",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.NetworkDeviceLetter
    );

    public final static Metric OperatingSystemNetworkAllInPackets = new PacketRateMetric(
            "OperatingSystemNetworkAllInPackets",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric OperatingSystemNetworkInErrors = new PacketRateMetric(
            "OperatingSystemNetworkInErrors",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.NetworkDeviceLetter
    );

    public final static Metric OperatingSystemNetworkAllInErrors = new PacketRateMetric(
            "OperatingSystemNetworkAllInErrors",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric OperatingSystemNetworkOutBytes = new ByteRateMetric(
            "OperatingSystemNetworkOutBytes",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.NetworkDeviceLetter
    );

    public final static Metric OperatingSystemNetworkAllOutBytes = new ByteRateMetric(
            "OperatingSystemNetworkAllOutBytes",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric OperatingSystemNetworkOutPackets = new PacketRateMetric(
            "OperatingSystemNetworkOutPackets",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.NetworkDeviceLetter
    );

    public final static Metric OperatingSystemNetworkAllOutPackets = new PacketRateMetric(
            "OperatingSystemNetworkAllOutPackets",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric OperatingSystemNetworkOutErrors = new PacketRateMetric(
            "OperatingSystemNetworkOutErrors",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid,
            LabelNames.NetworkDeviceLetter
    );

    public final static Metric OperatingSystemNetworkAllOutErrors = new PacketRateMetric(
            "OperatingSystemNetworkAllOutErrors",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    /**
     * Memory metrics at instance level only: the sizes are ByteSizeMetric, and the free and used
     * shares are PercentMetric.
     */
    public final static Metric OperatingSystemMemoryTotalBytes = new ByteSizeMetric(
            "OperatingSystemMemoryTotalBytes",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric OperatingSystemMemoryFreeBytes = new ByteSizeMetric(
            "OperatingSystemMemoryFreeBytes",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric OperatingSystemMemoryUsedBytes = new ByteSizeMetric(
            "OperatingSystemMemoryUsedBytes",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric OperatingSystemMemoryAvailableBytes = new ByteSizeMetric(
            "OperatingSystemMemoryAvailableBytes",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric OperatingSystemMemoryFreePercent = new PercentMetric(
            "OperatingSystemMemoryFreePercent",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    public final static Metric OperatingSystemMemoryUsedPercent = new PercentMetric(
            "OperatingSystemMemoryUsedPercent",
            metrics,
            false,
            LabelNames.Baremetal2VMUuid
    );

    /**
     * Unlike the metrics above, the GPU metrics take no false argument, so they use a shorter
     * constructor form. Each one is labelled by instance, PCI device address and GPU serial
     * number. Power draw is declared as a CountMetric.
     */
    public final static Metric GpuPowerDraw = new CountMetric(
            "GpuPowerDraw",
            metrics,
            LabelNames.Baremetal2VMUuid,
            LabelNames.PciDeviceAddress,
            LabelNames.GpuSerialNumber
    );

    public final static Metric GpuTemperature = new TemperatureMetric(
            "GpuTemperature",
            metrics,
            LabelNames.Baremetal2VMUuid,
            LabelNames.PciDeviceAddress,
            LabelNames.GpuSerialNumber
    );

    public final static Metric GpuFanSpeed = new PercentMetric(
            "GpuFanSpeed",
            metrics,
            LabelNames.Baremetal2VMUuid,
            LabelNames.PciDeviceAddress,
            LabelNames.GpuSerialNumber
    );

    public final static Metric GpuUtilization = new PercentMetric(
            "GpuUtilization",
            metrics,
            LabelNames.Baremetal2VMUuid,
            LabelNames.PciDeviceAddress,
            LabelNames.GpuSerialNumber
    );

    /**
     * Uses the same GPU labels plus the GpuStatus label, so status also forms part of the series
     * labels.
     */
    public final static Metric GpuStatus = new PercentMetric(
            "GpuStatus",
            metrics,
            LabelNames.Baremetal2VMUuid,
            LabelNames.PciDeviceAddress,
            LabelNames.GpuStatus,
            LabelNames.GpuSerialNumber
    );

    public final static Metric GpuMemoryUtilization = new PercentMetric(
            "GpuMemoryUtilization",
            metrics,
            LabelNames.Baremetal2VMUuid,
            LabelNames.PciDeviceAddress,
            LabelNames.GpuSerialNumber
    );

    /**
     * PCI receive and transmit throughput, declared as ByteSizeMetric and carrying the same GPU
     * labels.
     */
    public final static Metric GpuPciRxThroughputInBytes = new ByteSizeMetric(
            "GpuPciRxThroughputInBytes",
            metrics,
            LabelNames.Baremetal2VMUuid,
            LabelNames.PciDeviceAddress,
            LabelNames.GpuSerialNumber
    );

    public final static Metric GpuPciTxThroughputInBytes = new ByteSizeMetric(
            "GpuPciTxThroughputInBytes",
            metrics,
            LabelNames.Baremetal2VMUuid,
            LabelNames.PciDeviceAddress,
            LabelNames.GpuSerialNumber
    );
}
