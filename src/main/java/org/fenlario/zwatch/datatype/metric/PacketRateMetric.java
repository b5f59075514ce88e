/*
 * Metric kind for packet rates; both constructors hand their arguments unchanged to Metric, and
 * only the second passes a boolean flag.
 */
package org.fenlario.zwatch.datatype.metric;

import java.util.List;

public class PacketRateMetric extends Metric {
    public PacketRateMetric(String name, List<Metric> metrics, Enum... labelNames) {
        super(name, metrics, labelNames);
    }

    public PacketRateMetric(String name, List<Metric> metrics, boolean flag, Enum... labelNames) {
        super(name, metrics, flag, labelNames);
    }
}
