/*
 * Contract a metric store fulfils: datapoint and label-value queries, the list of metric names,
 * metric metadata narrowed by a label name-to-value map, and deletion by namespace, metric and
 * labels.
 */
package org.fenlario.zwatch.driver;

import java.util.List;
import java.util.Map;

import org.fenlario.zwatch.api.APIGetAllMetricMetadataReply;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.Label;
import org.fenlario.zwatch.datatype.LabelValueQueryObject;
import org.fenlario.zwatch.datatype.MetricQueryObject;

/**
 * A store of metrics. A namespace answers its metric queries through its driver.
 */
public interface DatabaseDriver {
    List<Datapoint> query(MetricQueryObject queryObject);

    /**
     * One map of label name to value per row.
     */
    List<Map> queryLabelValues(LabelValueQueryObject qo);

    List<String> getAllMetricNames();

    List<APIGetAllMetricMetadataReply.MetricStruct> getAllNonZStackMetricMetadata(Map<String, String> filteredLabels);

    boolean deleteAll(String namespaceName, String metricName, List<Label> labels);
}
