/*
 * The two alarm type values, Any and Average.
 */
package org.fenlario.zwatch.alarm;

public enum AlarmType {
    Any,
    Average
}
