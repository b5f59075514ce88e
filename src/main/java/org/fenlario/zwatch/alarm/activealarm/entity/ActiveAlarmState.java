/*
 * The two states an active alarm can have, Enabled or Disabled.
 */
package org.fenlario.zwatch.alarm.activealarm.entity;

public enum ActiveAlarmState {
    Enabled,
    Disabled
}
