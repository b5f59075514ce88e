/*
 * Defines the OvnVmInstance namespace on top of the shared VM namespace: it adds two event
 * families for a VM losing and regaining its connection, exposes the inherited VM metrics minus
 * any disabled for this name, and reports OvnControllerVmInstanceVO resources keyed by the VMUuid
 * label.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.fenlario.header.core.StaticInit;
import org.fenlario.network.ovn.OvnControllerVmInstanceVO;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;
import org.fenlario.zwatch.namespace.event.OvnVmInstanceNamespaceEvent;

public class OvnVmInstanceNamespace extends VmAbstractNamespace {

    public static final String NAME = "OvnVmInstance";

    /**
     * Run by the static-init mechanism; it constructs an OvnVmInstanceNamespaceEvent and does not
     * keep the instance.
     */
    @StaticInit
    static void staticInit() {
        new OvnVmInstanceNamespaceEvent();
    }

    public enum EventLabelNames {
        Error,
        OldStatus,
        NewStatus,
        DiskTotal,
        DiskUsed,
        DisKUsage,
        AbnormalFiles,
        FailedReason
    }

    public enum LabelNames {
        VMUuid,
        CPUNum,
        DiskDeviceLetter,
        NetworkDeviceLetter,
        MountPoint,
        FSType,
    }


    private final static List<Metric> ovnVmInstanceMetrics = new ArrayList<>();
    /**
     * NAME is a compile-time constant, so it is already set when this runs; getMetrics uses the
     * result to drop metrics by name.
     */
    protected final static List<String> disableMetrics = getDisableMetrics(NAME);
    /**
     * Must stay above the two event families below, since static fields initialize in text order
     * and each family is handed this list.
     */
    private final static List<EventFamily> ovnVmInstanceEvents = new ArrayList<>();

    public static final EventFamily OvnVmInstanceDisconnected = new EventFamily("OvnVmInstanceDisconnected", ovnVmInstanceEvents, EventLabelNames.Error)
            .setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);

    public static final EventFamily OvnVmInstanceConnected = new EventFamily("OvnVmInstanceConnected", ovnVmInstanceEvents, EventLabelNames.OldStatus, EventLabelNames.NewStatus)
            .setEmergencyLevel(EventFamily.EmergencyLevel.Recovery);

    public OvnVmInstanceNamespace(DatabaseDriver driver) {
        super(driver);
    }

    public OvnVmInstanceNamespace() {

    }

    @Override
    public String getSubNamespaceName() {
        return NAME;
    }

    @Override
    public List<Metric> getMetrics() {
        // Builds a fresh list on each call, shared VM metrics first, then this namespace's own,
        // and removes any whose name is in disableMetrics; a disabled list naming one shared
        // metric yields all the others.
        List<Metric> allMetrics = new ArrayList<>();
        allMetrics.addAll(VmAbstractNamespace.metrics);
        allMetrics.addAll(ovnVmInstanceMetrics);
        return allMetrics.stream().filter(m -> !disableMetrics.contains(m.getName())).collect(Collectors.toList());
    }

    @Override
    public List<EventFamily> getEvents() {
        return ovnVmInstanceEvents;
    }

    @Override
    public String getResourceType() {
        return OvnControllerVmInstanceVO.class.getSimpleName();
    }

    @Override
    public String getIdentityLabelName() {
        return OvnVmInstanceNamespace.LabelNames.VMUuid.toString();
    }

}
