/*
 * Prometheus side of a ThirdPartyNamespace. Every instance reads through the shared
 * PrometheusDatabaseDriver, and subclasses supply a recording rule for each metric. Queries go
 * through AbstractPrometheusNamespace unchanged.
 */
package org.fenlario.zwatch.thirdparty.zaku;

import java.util.List;

import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.prometheus.AbstractPrometheusNamespace;
import org.fenlario.zwatch.prometheus.PrometheusDatabaseDriver;
import org.fenlario.zwatch.prometheus.RecordingRule;

/**
 * The Prometheus side of a ThirdPartyNamespace, read from this node's Prometheus.
 */
public abstract class AbstractThirdPartyPrometheusNamespace extends AbstractPrometheusNamespace implements ThirdPartyPrometheusNamespace {
    public AbstractThirdPartyPrometheusNamespace(ThirdPartyNamespace namespace) {
        super(namespace);
    }

    /**
     * Redeclared abstract, so every concrete namespace must build its own recording rule for each
     * metric.
     */
    @Override
    public abstract RecordingRule createRecordingRule(Metric metric);

    /**
     * Always the shared instance, whatever driver the wrapped namespace holds.
     */
    @Override
    protected PrometheusDatabaseDriver driver() {
        return PrometheusDatabaseDriver.getInstance();
    }

    /**
     * Delegates unchanged to the inherited query, so third-party queries take the same path as
     * other Prometheus namespaces.
     */
    @Override
    public List<Datapoint> query(ThirdPartyMetricQueryObject queryObject) {
        return super.query(queryObject);
    }
}
