/*
 * Adds no state; both constructors forward to Metric, which appends the new instance to the given
 * list, so creating one registers it.
 */
package org.fenlario.zwatch.datatype.metric;

import java.util.List;

public class ByteSizeMetric extends Metric {
    public ByteSizeMetric(String name, List<Metric> metrics, Enum... labelNames) {
        super(name, metrics, labelNames);
    }

    public ByteSizeMetric(String name, List<Metric> metrics, boolean flag, Enum... labelNames) {
        super(name, metrics, flag, labelNames);
    }
}
