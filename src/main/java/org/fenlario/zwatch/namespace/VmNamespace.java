/*
 * Gives the VM namespace its name, resource type and identity label. The metric and event lists it
 * inherits from VmAbstractNamespace are returned unchanged, and the driver constructor hands its
 * DatabaseDriver to the superclass.
 */
package org.fenlario.zwatch.namespace;

import java.util.List;

import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;

/**
 * The namespace of the VMs: the VM metrics and events of VmAbstractNamespace.
 */
public class VmNamespace extends VmAbstractNamespace {
    /**
     * getSubNamespaceName returns this constant, so the sub-namespace name and NAME always agree.
     */
    public static final String NAME = "VM";

    public VmNamespace() {
    }

    public VmNamespace(DatabaseDriver driver) {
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
        return vmEvents;
    }

    @Override
    public String getResourceType() {
        return "VmInstanceVO";
    }

    @Override
    public String getIdentityLabelName() {
        return LabelNames.VMUuid.toString();
    }
}
