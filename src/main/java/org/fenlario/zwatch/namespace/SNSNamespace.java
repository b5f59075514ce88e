/*
 * Names the notification namespace and declares the one event for a failed SMS send, raised as
 * Important. The namespace has no metrics and no identity label.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;

/**
 * The events of the notifications; the namespace has no metrics.
 */
public class SNSNamespace extends AbstractNamespace {
    public static final String NAME = "SNS";

    /**
     * Declared before the event so that the event's initializer has a list to join.
     */
    private static final List<EventFamily> events = new ArrayList<>();

    public static final EventFamily SendSmsFailed = new EventFamily("SendSmsFailed", events).setEmergencyLevel(EventFamily.EmergencyLevel.Important);

    public SNSNamespace() {
    }

    public SNSNamespace(DatabaseDriver driver) {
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
        // The resource type is the endpoint table of the notification service.
        return "SNSApplicationEndpointVO";
    }

    @Override
    public String getIdentityLabelName() {
        // Null: no label in this namespace names the endpoint.
        return null;
    }
}
