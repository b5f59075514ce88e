/*
 * Defines the bare-metal gateway monitoring namespace, whose five metric constants each receive
 * the static bareMetal2GatewayMetrics list when they are constructed. getMetrics merges that list
 * with the metrics inherited from HostAbstractNamespace and drops any metric whose name is in the
 * disabled list looked up once for NAME. Every metric here is labelled by gateway UUID, which is
 * also the identity label. The resource type is the simple class name of BareMetal2GatewayVO, and
 * the event list is empty.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.fenlario.baremetal2.gateway.BareMetal2GatewayVO;
import org.fenlario.header.core.StaticInit;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.CountMetric;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.datatype.metric.PercentMetric;
import org.fenlario.zwatch.driver.DatabaseDriver;

public class BareMetal2GatewayNamespace extends HostAbstractNamespace {
    /**
     * These are the label keys for this namespace; the metrics declared in this class use only
     * Baremetal2GateWayUuid.
     */
    public enum LabelNames {
        Baremetal2GateWayUuid,

        /* CPU */
        CPUNum,

        /* Disk */
        DiskDeviceLetter,

        /* Network */
        NetworkDeviceLetter,
        NetworkServiceType,

        MountPoint,

        /* Hypervisor */
        HypervisorType,

        /* LVM */
        VolumeGroupName,

        /* ISCSI */
        TargetId,

        /* RAID controller */
        SlotNumber,

        /* Virtual disk */
        DiskGroup,

        /* Power supply */
        PowerSupplyId,

        /* Interface */
        InterfaceName,
        InterfaceSpeed,

        /* FileSystem */
        FSType,

        /*Multipath*/
        Wwid,

        /* Fan */
        FanSpeedName,

        /* common */
        SerialNumber,
    }

    public static final String NAME = "BareMetal2Gateway";
    /**
     * Each metric constant below is given this list as its constructor argument.
     */
    public static final List<Metric> bareMetal2GatewayMetrics = new ArrayList<>();
    /**
     * This is computed once, at class load, from NAME.
     */
    protected static final List<String> disableMetrics = getDisableMetrics(NAME);

    /**
     * Nothing in this class adds to this list, so getEvents returns it empty.
     */
    private static final List<EventFamily> bareMetal2GatewayEvents = new ArrayList<>();

    @StaticInit
    static void staticInit() {
    }

    /**
     * These metrics form a total plus count and percent pairs for connected and disconnected
     * gateways, all keyed by gateway UUID.
     */
    public static final Metric Baremetal2GateWayTotal = new CountMetric("Baremetal2GateWayTotal", bareMetal2GatewayMetrics, BareMetal2GatewayNamespace.LabelNames.Baremetal2GateWayUuid);
    public static final Metric Baremetal2ConnectedGateWayCount = new CountMetric("Baremetal2ConnectedGateWayCount", bareMetal2GatewayMetrics, BareMetal2GatewayNamespace.LabelNames.Baremetal2GateWayUuid);
    public static final Metric Baremetal2ConnectedGateWayInPercent = new PercentMetric("Baremetal2ConnectedGateWayInPercent", bareMetal2GatewayMetrics, BareMetal2GatewayNamespace.LabelNames.Baremetal2GateWayUuid);
    public static final Metric Baremetal2DisconnectedGateWayCount = new CountMetric("Baremetal2DisconnectedGateWayCount", bareMetal2GatewayMetrics, BareMetal2GatewayNamespace.LabelNames.Baremetal2GateWayUuid);
    public static final Metric Baremetal2DisconnectedGateWayInPercent = new PercentMetric("Baremetal2DisconnectedGateWayInPercent", bareMetal2GatewayMetrics, BareMetal2GatewayNamespace.LabelNames.Baremetal2GateWayUuid);

    public BareMetal2GatewayNamespace() {
    }

    public BareMetal2GatewayNamespace(DatabaseDriver driver) {
        // Passes the driver to HostAbstractNamespace.
        super(driver);
    }

    @Override
    public List<Metric> getMetrics() {
        List<Metric> allMetrics = new ArrayList<>();
        allMetrics.addAll(bareMetal2GatewayMetrics);
        allMetrics.addAll(metrics);
        // Metrics are filtered by name: if "Baremetal2GateWayTotal" is in disableMetrics, that
        // metric is left out. A fresh list is built on each call, so changing the result leaves
        // the static list unchanged.
        return allMetrics.stream().filter(m -> !disableMetrics.contains(m.getName())).collect(Collectors.toList());
    }

    @Override
    public List<EventFamily> getEvents() {
        return bareMetal2GatewayEvents;
    }

    @Override
    public String getResourceType() {
        // The result is the string "BareMetal2GatewayVO".
        return BareMetal2GatewayVO.class.getSimpleName();
    }

    @Override
    public String getIdentityLabelName() {
        // The identity label is the same gateway UUID label that every metric here carries.
        return LabelNames.Baremetal2GateWayUuid.toString();
    }

    @Override
    public String getSubNamespaceName() {
        // The sub-namespace name is NAME, the same key used to look up the disabled metrics.
        return NAME;
    }
}
