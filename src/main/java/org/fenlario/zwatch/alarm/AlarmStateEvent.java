/*
 * The two state-change events for alarms, enable and disable.
 */
package org.fenlario.zwatch.alarm;

public enum AlarmStateEvent {
    enable,
    disable,
}
