/*
 * Metric kind whose only constructor takes the flag, so every StateMetric is built with one.
 */
package org.fenlario.zwatch.datatype.metric;

import java.util.List;

public class StateMetric extends Metric {
    public StateMetric(String name, List<Metric> metrics, boolean flag, Enum... labelNames) {
        super(name, metrics, flag, labelNames);
    }
}
