/*
 * Declares the license monitoring namespace, with one count metric, LicenseEnabledDays, labelled
 * by UUID and ResourceType, and no event families. When an alarm has no resource name, it queries
 * that metric's label values for the alarm's UUID and returns the recorded ResourceType instead.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.fenlario.license.LicenseExpiredTimeInfo;
import org.fenlario.zwatch.alarm.AlarmAction;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.Label;
import org.fenlario.zwatch.datatype.LabelValueQueryObject;
import org.fenlario.zwatch.datatype.metric.CountMetric;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;
import org.fenlario.zwatch.utils.ParserUtils;

import static org.fenlario.zwatch.namespace.LicenseNamespace.LabelNames.*;

public class LicenseNamespace extends AbstractNamespace {
    public static final String NAME = "License";

    public enum LabelNames {
        UUID, ResourceType
    }

    /**
     * Declared before LicenseEnabledDays because static fields initialise in source order and the
     * metric is constructed with this list.
     */
    private static final List<Metric> metrics = new ArrayList<>();
    /**
     * Resolved once at class loading from NAME; getMetrics hides any metric named here.
     */
    protected static final List<String> disableMetrics= getDisableMetrics(NAME);

    public static final Metric LicenseEnabledDays = new CountMetric(
            "LicenseEnabledDays",
            metrics,
            UUID,
            ResourceType
    );

    public LicenseNamespace() {
    }

    public LicenseNamespace(DatabaseDriver driver) {
        super(driver);
    }


    @Override
    protected String getSubNamespaceName() {
        return NAME;
    }

    @Override
    public List<Metric> getMetrics() {
        return metrics.stream().filter(m->!disableMetrics.contains(m.getName())).collect(Collectors.toList());
    }

    @Override
    public List<EventFamily> getEvents() {
        // This namespace has no event families and returns null rather than an empty list.
        return null;
    }

    @Override
    public String getResourceType() {
        return LicenseExpiredTimeInfo.class.getSimpleName();
    }

    @Override
    public String getIdentityLabelName() {
        return UUID.toString();
    }

    @Override
    public String getResourceNameIfNull(AlarmAction.TakeAlarmActionParam param) {
        // Takes the UUID value from the alarm's identify label and builds a filter such as
        // UUID=abc; if the label has no UUID, String.format writes UUID=null.
        String filterLabel = String.format("%s=%s", UUID, ParserUtils.parseIdentifyLabel(param.identifyLabel).get(getIdentityLabelName()));
        List<String> filterLabels = Collections.singletonList(filterLabel);
        List<String> labels = Collections.singletonList(ResourceType.toString());

        // Each label is parsed and sorted by operator: Filter labels go to filters, Equal or Regex
        // labels restrict the metric series, and any other operator is dropped.
        List<Label> allLabels = filterLabels.stream().map(Label::new).collect(Collectors.toList());
        List<Label> filters = allLabels.stream().filter(l -> l.getOp() == Label.Operator.Filter).collect(Collectors.toList());
        List<Label> metricLabels = allLabels.stream().filter(l -> l.getOp() == Label.Operator.Equal || l.getOp() == Label.Operator.Regex).collect(Collectors.toList());

        LabelValueQueryObject qo = new LabelValueQueryObject();
        // Asks only for ResourceType values of LicenseEnabledDays series in this namespace, scoped
        // to the alarm's account.
        qo.setMetricName(LicenseEnabledDays.getName());
        qo.setLabelNames(labels);
        qo.setAccountUuid(param.alarmAccountUuid);
        qo.setNamespaceName(getName());
        qo.setFilteredLabels(metricLabels);
        qo.setFilters(filters);

        List<Map> ret = queryLabelValues(qo);
        // Uses the ResourceType of the first returned row, and yields null when nothing matches.
        return !ret.isEmpty() ? (String) ret.get(0).get(ResourceType.toString()) : null;
    }
}
