/*
 * Holds the service id string for the active-alarm component.
 */
package org.fenlario.zwatch.alarm.activealarm;

public interface ActiveAlarmConstants {
    String SERVICE_ID = "zwatch.activeAlarm";
}
