/*
 * Names the host namespace and exposes the inherited host metrics and events as they are, keyed by
 * the HostUuid label. It also owns the label-name enum that every host namespace uses.
 */
package org.fenlario.zwatch.namespace;

import java.util.List;

import org.fenlario.header.host.HostVO;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;

/**
 * The namespace of the hosts: the host metrics and events of HostAbstractNamespace.
 */
public class HostNamespace extends HostAbstractNamespace {
    public static final String NAME = "Host";

    /**
     * Each constant's name, through toString, is the label string, e.g. HostUuid gives "HostUuid".
     */
    public enum LabelNames {
        HostUuid,
        CPUNum,
        DiskDeviceLetter,
        NetworkDeviceLetter,
        MountPoint,
        FSType
    }

    public HostNamespace() {
    }

    public HostNamespace(DatabaseDriver driver) {
        super(driver);
    }

    @Override
    protected String getSubNamespaceName() {
        return NAME;
    }

    @Override
    public List<Metric> getMetrics() {
        // The shared static list itself, not a copy.
        return metrics;
    }

    @Override
    public List<EventFamily> getEvents() {
        // The shared static event list itself, not a copy.
        return hostEvents;
    }

    @Override
    public String getResourceType() {
        return HostVO.class.getSimpleName();
    }

    @Override
    public String getIdentityLabelName() {
        return LabelNames.HostUuid.toString();
    }
}
