/*
 * Maps ModelCenterNamespace to a Prometheus namespace that turns each metric into a recording rule
 * under its series name; only ServiceStatus gets a source expression and label mapping.
 */
package org.fenlario.zwatch.prometheus;

import org.springframework.beans.factory.annotation.Autowire;
import org.springframework.beans.factory.annotation.Configurable;
import org.fenlario.header.core.StaticInit;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.namespace.ModelCenterNamespace;

@Configurable(preConstruction = true, autowire = Autowire.BY_TYPE)
public class ModelCenterPrometheusNamespace extends AbstractPrometheusNamespace {

    @StaticInit
    static void staticInit() {
        namespacesClasses.put(ModelCenterNamespace.class, ModelCenterPrometheusNamespace.class);
    }

    public ModelCenterPrometheusNamespace(Namespace namespace) {
        super(namespace);
    }

    @Override
    protected RecordingRule createRecordingRule(Metric metric) {
        RecordingRule rec = new RecordingRule(makeSeriesName(metric.getName()));

        // Identity comparison works because ServiceStatus is a single static instance; any other
        // metric falls through with only its series name set.
        if (metric == ModelCenterNamespace.ServiceStatus) {
            rec.setExpression("model_center_service_status");
            // Pairs the labels uuid and service_name with the namespace's UUID and ServiceName
            // label names.
            rec.labelMapping("uuid", ModelCenterNamespace.LabelNames.UUID.toString());
            rec.labelMapping("service_name", ModelCenterNamespace.LabelNames.ServiceName.toString());
        }

        rec.setSeriesName(makeSeriesName(metric.getName()));

        return rec;
    }
}
