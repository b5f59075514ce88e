/*
 * Unit suffix strings for metrics, declared as implicitly static final interface constants.
 */
package org.fenlario.zwatch.datatype.metric;

public interface MetricUnitConstants {
    String PERCENT = "%";
    String CELSIUS = "°C";
    String OPERATION_PER_SECOND = "ops/s";
    String PACKET_PER_SECOND = "pps";
    String MICRO_SECOND = "ms";
}
