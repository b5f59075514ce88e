/*
 * Maps a namespace's metrics onto RecordingRules and queries them through the namespace's
 * PrometheusDatabaseDriver. query and queryLabelValues look the rule up by metric name. On first
 * use the rule is built with the subclass's createRecordingRule and cached. The rule and query
 * object then go to the driver, which turns them into PromQL. The cache lives as long as this
 * object and is shared by every caller.
 */
package org.fenlario.zwatch.prometheus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.LabelValueQueryObject;
import org.fenlario.zwatch.datatype.MetricQueryObject;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.datatype.metric.Metric;

/**
 * The Prometheus side of a namespace whose driver is a PrometheusDatabaseDriver. Each metric is
 * read through the RecordingRule that createRecordingRule gives; the rules are made on first use,
 * after the subclass is fully constructed.
 */
public abstract class AbstractPrometheusNamespace implements PrometheusNamespace {
    protected final Namespace namespace;
    /**
     * Keyed by metric name; being a ConcurrentHashMap, its computeIfAbsent builds each rule at
     * most once even when queries race.
     */
    private final Map<String, RecordingRule> rules = new ConcurrentHashMap<>();

    public AbstractPrometheusNamespace(Namespace namespace) {
        this.namespace = namespace;
    }

    protected abstract RecordingRule createRecordingRule(Metric metric);

    protected String makeSeriesName(String metricName) {
        return PrometheusNamespace.makeSeriesName(namespace.getName(), metricName);
    }

    /**
     * The rule of the metric; a rule without a series name gets makeSeriesName(metric).
     */
    protected RecordingRule getRecordingRule(String metricName) {
        // An unknown metric name throws CloudRuntimeException and nothing is cached, so a later
        // call with that name searches again.
        return rules.computeIfAbsent(metricName, name -> {
            Metric m = namespace.getMetrics().stream().filter(it -> it.getName().equals(name)).findFirst()
                    .orElseThrow(() -> new CloudRuntimeException(String.format("no metric[%s] in namespace[%s]", name, namespace.getName())));
            RecordingRule rule = createRecordingRule(m);
            // A subclass may leave the series name unset; the default joins the namespace name and
            // metric name through PrometheusNamespace.makeSeriesName.
            if (rule.getSeriesName() == null) {
                rule.setSeriesName(makeSeriesName(name));
            }
            return rule;
        });
    }

    protected PrometheusDatabaseDriver driver() {
        // Checked on every call, since the namespace's driver is read afresh each time rather than
        // kept.
        if (!(namespace.getDatabaseDriver() instanceof PrometheusDatabaseDriver)) {
            throw new CloudRuntimeException(String.format("the driver of namespace[%s] is not Prometheus", namespace.getName()));
        }
        return (PrometheusDatabaseDriver) namespace.getDatabaseDriver();
    }

    @Override
    public List<Datapoint> query(MetricQueryObject queryObject) {
        return driver().query(getRecordingRule(queryObject.getMetricName()), queryObject);
    }

    @Override
    public List<Map> queryLabelValues(LabelValueQueryObject qo) {
        return driver().queryLabelValues(getRecordingRule(qo.getMetricName()), qo);
    }
}
