/*
 * Names the high-availability namespace and declares its one event, raised as Emergent. The
 * namespace has no metrics and no identity label.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;

/**
 * The events of the high availability; the namespace has no metrics.
 */
public class HaNamespace extends AbstractNamespace {
    public static final String NAME = "Ha";

    /**
     * Declared before the event so its initializer receives a built list.
     */
    private static final List<EventFamily> events = new ArrayList<>();

    public static final EventFamily MigrateVMFailedWithHostMaintain = new EventFamily("MigrateVMFailedWithHostMaintain", events).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);

    public HaNamespace() {
    }

    public HaNamespace(DatabaseDriver driver) {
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
        // The resource type is the VM table, not a namespace-named one.
        return "VmInstanceVO";
    }

    @Override
    public String getIdentityLabelName() {
        // Null: no label in this namespace names the resource.
        return null;
    }
}
