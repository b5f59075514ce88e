/*
 * Re-declares the Namespace operations that the third-party driver relies on: querying datapoints,
 * label values, metrics and the name. ThirdPartyPrometheusDatabaseDriver casts namespaces to this
 * type when building its table.
 */
package org.fenlario.zwatch.thirdparty.zaku;

import java.util.List;
import java.util.Map;

import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.LabelValueQueryObject;
import org.fenlario.zwatch.datatype.MetricQueryObject;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.datatype.metric.Metric;

public interface ThirdPartyNamespace extends Namespace {

    @Override
    List<Datapoint> query(MetricQueryObject queryObject);

    @Override
    List<Map> queryLabelValues(LabelValueQueryObject qo);

    @Override
    List<Metric> getMetrics();

    @Override
    String getName();

}
