/*
 * Names the management-node namespace and declares the events for a node leaving and joining. The
 * namespace has no metrics and no identity label.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;

/**
 * The events of the management nodes; the namespace has no metrics.
 */
public class ManagementNodeNamespace extends AbstractNamespace {
    public static final String NAME = "ManagementNode";

    /**
     * Must precede the event constants, which add themselves to it as they are built.
     */
    private static final List<EventFamily> events = new ArrayList<>();

    /**
     * A node leaving is Emergent; joining, below, is its Recovery counterpart.
     */
    public static final EventFamily ManagementNodeLeft = new EventFamily("ManagementNodeLeft", events).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    public static final EventFamily ManagementNodeJoin = new EventFamily("ManagementNodeJoin", events).setEmergencyLevel(EventFamily.EmergencyLevel.Recovery);

    public ManagementNodeNamespace() {
    }

    public ManagementNodeNamespace(DatabaseDriver driver) {
        super(driver);
    }

    @Override
    protected String getSubNamespaceName() {
        return NAME;
    }

    @Override
    public List<Metric> getMetrics() {
        // A new empty list on each call; the namespace has no metrics.
        return new ArrayList<>();
    }

    @Override
    public List<EventFamily> getEvents() {
        return events;
    }

    @Override
    public String getResourceType() {
        return "ManagementNodeVO";
    }

    @Override
    public String getIdentityLabelName() {
        // Null: no label in this namespace names the node.
        return null;
    }
}
