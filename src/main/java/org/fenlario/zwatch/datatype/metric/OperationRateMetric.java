/*
 * Metric kind for operation rates; both constructors pass the name, the metrics list and the label
 * names unchanged to Metric, and the second also passes a boolean flag.
 */
package org.fenlario.zwatch.datatype.metric;

import java.util.List;

public class OperationRateMetric extends Metric {
    public OperationRateMetric(String name, List<Metric> metrics, Enum... labelNames) {
        super(name, metrics, labelNames);
    }

    public OperationRateMetric(String name, List<Metric> metrics, boolean flag, Enum... labelNames) {
        super(name, metrics, flag, labelNames);
    }
}
