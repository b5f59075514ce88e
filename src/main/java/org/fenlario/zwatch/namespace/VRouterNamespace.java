/*
 * Names the virtual-router namespace and declares five events: disconnect, reconnect, master
 * change, abnormal files on disk, and pause. The abnormal-files event carries two disk labels. The
 * namespace has no metrics and no identity label.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;

/**
 * The events of the virtual routers; the namespace has no metrics.
 */
public class VRouterNamespace extends AbstractNamespace {
    public static final String NAME = "VRouter";

    /**
     * Label names carried by VRouterAbnormalFilesExists; the constant names are the label strings,
     * so renaming one changes the label.
     */
    public enum EventLabelNames {
        DiskUsed,
        DisKUsage
    }

    /**
     * Declared before the events, which join it as they are built.
     */
    private static final List<EventFamily> events = new ArrayList<>();

    public static final EventFamily VRouterDisconnected = new EventFamily("VRouterDisconnected", events).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    /**
     * Recovery counterpart of VRouterDisconnected above.
     */
    public static final EventFamily VRouterConnected = new EventFamily("VRouterConnected", events).setEmergencyLevel(EventFamily.EmergencyLevel.Recovery);
    public static final EventFamily MasterVpcRouterChanged = new EventFamily("MasterVpcRouterChanged", events).setEmergencyLevel(EventFamily.EmergencyLevel.Important);
    /**
     * The only event here with labels, both from EventLabelNames.
     */
    public static final EventFamily VRouterAbnormalFilesExists = new EventFamily("VRouterAbnormalFilesExists", events, EventLabelNames.DiskUsed, EventLabelNames.DisKUsage).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    /**
     * Emergent, like a disconnect.
     */
    public static final EventFamily VRouterPaused = new EventFamily("VRouterPaused", events).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);

    public VRouterNamespace() {
    }

    public VRouterNamespace(DatabaseDriver driver) {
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
        return "VirtualRouterVmVO";
    }

    @Override
    public String getIdentityLabelName() {
        // Null: no label in this namespace names the router.
        return null;
    }
}
