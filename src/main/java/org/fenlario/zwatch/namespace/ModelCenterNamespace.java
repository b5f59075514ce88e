/*
 * Declares the ModelCenter monitoring namespace with one state metric, ServiceStatus, labelled by
 * UUID and ServiceName, and reports ModelCenterVO resources identified by the UUID label.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.datatype.metric.StateMetric;
import org.fenlario.zwatch.driver.DatabaseDriver;

public class ModelCenterNamespace extends AbstractNamespace {
    public final static String NAME = "ModelCenter";

    public enum LabelNames {
        UUID,
        ServiceName
    }


    /**
     * Static fields initialize in text order, so this list must be declared and created above
     * ServiceStatus, which receives it; the class itself never adds to it.
     */
    private final static List<Metric> metrics = new ArrayList<>();

    public final static Metric ServiceStatus = new StateMetric(
            "ServiceStatus",
            metrics,
            false,
            LabelNames.UUID, LabelNames.ServiceName
    );


    public ModelCenterNamespace() {

    }

    public ModelCenterNamespace(DatabaseDriver driver) {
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
        // No event families are defined for this namespace, so callers get null here rather than
        // an empty list.
        return null;
    }

    @Override
    public String getResourceType() {
        return "ModelCenterVO";
    }

    @Override
    public String getIdentityLabelName() {
        return LabelNames.UUID.toString();
    }
}
