/*
 * Enabled and Disabled values for an alarm's state.
 */
package org.fenlario.zwatch.alarm;

public enum AlarmState {
    Enabled,
    Disabled
}
