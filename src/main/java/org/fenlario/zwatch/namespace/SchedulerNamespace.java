/*
 * Names the scheduler namespace and declares one event for the result of a job-group run. The
 * namespace has no metrics and no identity label.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;

/**
 * The events of the scheduled jobs; the namespace has no metrics.
 */
public class SchedulerNamespace extends AbstractNamespace {
    public static final String NAME = "Scheduler";

    /**
     * Must come before the event constant, which adds itself here when it is built.
     */
    private static final List<EventFamily> events = new ArrayList<>();

    /**
     * The only Normal-level event among these namespaces: it reports a run result rather than a
     * fault.
     */
    public static final EventFamily SchedulerJobGroupExecutedResult = new EventFamily("SchedulerJobGroupExecutedResult", events).setEmergencyLevel(EventFamily.EmergencyLevel.Normal);

    public SchedulerNamespace() {
    }

    public SchedulerNamespace(DatabaseDriver driver) {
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
        // The resource is the job group, matching the event above.
        return "SchedulerJobGroupVO";
    }

    @Override
    public String getIdentityLabelName() {
        // Null: no label in this namespace names the job group.
        return null;
    }
}
