/*
 * Metric kind whose only constructor takes no flag and passes its arguments to Metric.
 */
package org.fenlario.zwatch.datatype.metric;

import java.util.List;

public class TemperatureMetric extends Metric {
    public TemperatureMetric(String name, List<Metric> metrics, Enum... labelNames) {
        super(name, metrics, labelNames);
    }
}
