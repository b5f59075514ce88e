/*
 * Names the ESX host namespace. It adds five host-count and connection metrics, kept in a list of
 * their own, to the host metrics it inherits. Both lists are merged on each getMetrics call. The
 * namespace has no events and labels its series by host uuid, like the host namespace.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.host.HostVO;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.CountMetric;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.datatype.metric.PercentMetric;
import org.fenlario.zwatch.driver.DatabaseDriver;

/**
 * The namespace of the ESX hosts: how many there are and how many are connected (counted by
 * ESXHostPrometheusNamespace's collector), besides the host metrics.
 */
public class ESXHostNamespace extends HostAbstractNamespace {
    public static final String NAME = "ESXHost";

    /**
     * Kept apart from the inherited list so these metrics never show up in HostNamespace, which
     * returns that shared list as it is.
     */
    private static final List<Metric> esxHostMetrics = new ArrayList<>();

    public static final Metric ESXHostTotal = new CountMetric("ESXHostTotal", esxHostMetrics);
    public static final Metric ESXConnectedHostCount = new CountMetric("ESXConnectedHostCount", esxHostMetrics);
    public static final Metric ESXDisconnectedHostCount = new CountMetric("ESXDisconnectedHostCount", esxHostMetrics);
    /**
     * Percent forms of the two counts above.
     */
    public static final Metric ESXConnectedHostInPercent = new PercentMetric("ESXConnectedHostInPercent", esxHostMetrics);
    public static final Metric ESXDisconnectedHostInPercent = new PercentMetric("ESXDisconnectedHostInPercent", esxHostMetrics);

    /**
     * Stays empty, so the namespace has no events; the host events remain with HostNamespace.
     */
    private static final List<EventFamily> esxHostEvents = new ArrayList<>();

    public ESXHostNamespace() {
    }

    public ESXHostNamespace(DatabaseDriver driver) {
        super(driver);
    }

    @Override
    protected String getSubNamespaceName() {
        return NAME;
    }

    @Override
    public List<Metric> getMetrics() {
        // A fresh list with the five ESX metrics first and then the sixteen inherited host
        // metrics, 21 in all. Changing it leaves both static lists as they are.
        List<Metric> all = new ArrayList<>(esxHostMetrics);
        all.addAll(metrics);
        return all;
    }

    @Override
    public List<EventFamily> getEvents() {
        return esxHostEvents;
    }

    @Override
    public String getResourceType() {
        // The same resource type as HostNamespace.
        return HostVO.class.getSimpleName();
    }

    @Override
    public String getIdentityLabelName() {
        // Reuses the host namespace's label name, so ESX host series are keyed by the same
        // "HostUuid" label.
        return HostNamespace.LabelNames.HostUuid.toString();
    }
}
