/*
 * Defines the monitoring namespace for SLB VM instances: its label names, three event families
 * with emergency levels, and the metric and event lists that consumers read. It adds its own
 * metric list to the inherited one, filters both by the names disabled for NAME, and keeps all
 * state static so every instance reports the same.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.fenlario.header.core.StaticInit;
import org.fenlario.network.service.slb.SlbVmInstanceVO;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;
import org.fenlario.zwatch.namespace.event.SlbVmInstanceNamespaceEvent;

public class SlbVmInstanceNamespace extends VmAbstractNamespace {
    public static final String NAME = "SlbVmInstance";

    public enum EventLabelNames {
        Error,
        OldStatus,
        NewStatus,
        DiskTotal,
        DiskUsed,
        DisKUsage,
        AbnormalFiles,
    }

    public enum LabelNames {
        VMUuid,
        CPUNum,
        DiskDeviceLetter,
        NetworkDeviceLetter,
        MountPoint,
        FSType
    }

    private static final List<Metric> slbVmInstanceMetrics = new ArrayList<>();
    /**
     * Evaluated once during class initialization from the constant NAME; getMetrics matches metric
     * names against it.
     */
    protected static final List<String> disableMetrics = getDisableMetrics(NAME);

    /**
     * Must stay above the EventFamily fields that receive it, because static fields initialize top
     * to bottom and a later declaration would still be null when they are built.
     */
    private static final List<EventFamily> slbVmInstanceEvents = new ArrayList<>();

    @StaticInit
    static void staticInit() {
        new SlbVmInstanceNamespaceEvent();
    }

    public static final EventFamily SlbVmInstanceDisconnected = new EventFamily("SlbVmInstanceDisconnected", slbVmInstanceEvents, EventLabelNames.Error)
            .setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);

    public static final EventFamily SlbVmInstanceConnected = new EventFamily("SlbVmInstanceConnected", slbVmInstanceEvents, EventLabelNames.OldStatus, EventLabelNames.NewStatus)
            .setEmergencyLevel(EventFamily.EmergencyLevel.Recovery);

    public static final EventFamily SlbVmInstanceAbnormalFilesExists = new EventFamily("SlbVmInstanceAbnormalFilesExists",
            slbVmInstanceEvents,
            EventLabelNames.DiskTotal,
            VRouterNamespace.EventLabelNames.DiskUsed,
            VRouterNamespace.EventLabelNames.DisKUsage,
            EventLabelNames.AbnormalFiles
    ).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);

    public SlbVmInstanceNamespace(DatabaseDriver driver) {
        super(driver);
    }

    public SlbVmInstanceNamespace() {}

    @Override
    public String getSubNamespaceName() {
        return NAME;
    }

    @Override
    public List<Metric> getMetrics() {
        List<Metric> allMetrics = new ArrayList<>();
        allMetrics.addAll(metrics);
        allMetrics.addAll(slbVmInstanceMetrics);
        // Builds a fresh list on each call with inherited metrics first, then removes any metric
        // whose name appears in disableMetrics while keeping the order of the rest.
        return allMetrics.stream().filter(m-> !disableMetrics.contains(m.getName())).collect(Collectors.toList());
    }

    @Override
    public List<EventFamily> getEvents() {
        // Returns the static list itself, not a copy, and applies no disable filter to events.
        return slbVmInstanceEvents;
    }

    @Override
    public String getResourceType() {
        return SlbVmInstanceVO.class.getSimpleName();
    }

    @Override
    public String getIdentityLabelName() {
        // Enum toString gives the constant name, so the identity label is "VMUuid".
        return LabelNames.VMUuid.toString();
    }
}
