/*
 * Declares the project event namespace: it carries one event family, raised at the Emergent level
 * with the Retire label, and it registers no metrics.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.core.StaticInit;
import org.fenlario.iam2.entity.IAM2ProjectVO;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;
import org.fenlario.zwatch.namespace.event.IAM2ProjectEvent;

public class IAM2ProjectNamespace extends AbstractNamespace {
    public static final String NAME = "IAM2Project";

    public enum EventLabelNames {
        projectUuid,
        Error,
        Retire,
    }

    private static final List<Metric> metrics = new ArrayList<>();

    protected final static List<String> disableMetrics = getDisableMetrics(NAME);

    public IAM2ProjectNamespace(DatabaseDriver driver) {
        super(driver);
    }

    public IAM2ProjectNamespace(){
        super();
    }

    /**
     * Constructs an IAM2ProjectEvent and discards the reference, so any effect comes from its
     * constructor.
     */
    @StaticInit
    static void staticInit(){
        new IAM2ProjectEvent();
    }

    @Override
    protected String getSubNamespaceName() {
        return NAME;
    }

    /**
     * Returns the shared list directly, without the disableMetrics filter that the other
     * namespaces apply.
     */
    @Override
    public List<Metric> getMetrics() {
        return metrics;
    }

    /**
     * Declared before Iam2ProjecRetire because static fields initialize in text order. The event
     * family is built with this list, which getEvents returns.
     */
    private static final List<EventFamily> events = new ArrayList<>();

    public static final EventFamily Iam2ProjecRetire = new EventFamily(
            "IAM2ProjecRetire",
            events,
            EventLabelNames.Retire
    )
            .setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);

    @Override
    public List<EventFamily> getEvents() {
        return events;
    }

    @Override
    public String getResourceType() {
        return IAM2ProjectVO.class.getSimpleName();
    }

    @Override
    public String getIdentityLabelName() {
        return EventLabelNames.projectUuid.toString();
    }
}
