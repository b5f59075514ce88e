/*
 * Declares the monitoring namespace for CDP tasks: a percent metric and a count metric keyed by
 * task UUID and status, plus two emergent-level event families carrying an error label. Metrics
 * and events are built with the class's static lists, and getMetrics and getEvents return those
 * same lists.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.core.StaticInit;
import org.fenlario.header.storage.cdp.CdpTaskVO;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.CountMetric;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.datatype.metric.PercentMetric;
import org.fenlario.zwatch.driver.DatabaseDriver;
import org.fenlario.zwatch.namespace.event.CdpTaskNamespaceEvent;

public class CdpTaskNamespace extends AbstractNamespace {
    /**
     * The label names are used by the metrics and events below, and by the identity label.
     */
    public enum EventLabelNames {
        CdpTaskUuid,
        CdpTaskStatus,
        Error
    }

    public static final String NAME = "CdpTask";

    /**
     * Keep this and the events list above the constants at the bottom, because static fields
     * initialize in text order and those constants would otherwise receive null lists.
     */
    private static final List<Metric> metrics = new ArrayList<>();
    /**
     * Looked up by NAME, so it holds the disabled entries for "CdpTask".
     */
    protected static final List<String> disableMetrics = getDisableMetrics(NAME);
    private static final List<EventFamily> events = new ArrayList<>();

    @StaticInit
    static void staticInit() {
        new CdpTaskNamespaceEvent();
    }

    public CdpTaskNamespace(DatabaseDriver driver) {
        super(driver);
    }

    public CdpTaskNamespace() {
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
        return events;
    }

    @Override
    public String getResourceType() {
        // Yields "CdpTaskVO", the simple class name without the package.
        return CdpTaskVO.class.getSimpleName();
    }

    @Override
    public String getIdentityLabelName() {
        // Returns "CdpTaskUuid", since the enum does not override toString and so gives the
        // constant's name.
        return CdpTaskNamespace.EventLabelNames.CdpTaskUuid.toString();
    }

    //=========监控项目==========
    // ===============Metric=======
    // percent
    public static final Metric CdpTaskUsedCapacityInPercent = new PercentMetric("CdpTaskUsedCapacityInPercent", metrics,
            EventLabelNames.CdpTaskUuid, EventLabelNames.CdpTaskStatus);
    // count
    public static final Metric CdpTaskLatency = new CountMetric("CdpTaskLatency", metrics,
            EventLabelNames.CdpTaskUuid, EventLabelNames.CdpTaskStatus);

    //=========Event事件==========
    public static final EventFamily CdpTaskFailed = new EventFamily("CdpTaskFailed", events, EventLabelNames.Error).
            setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);

    /**
     * Like CdpTaskFailed, this event is labelled only by Error, not by task UUID.
     */
    public static final EventFamily CdpTaskStatusAbnormallyChanged = new EventFamily("CdpTaskStatusAbnormallyChanged", events, EventLabelNames.Error).
            setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);

}
