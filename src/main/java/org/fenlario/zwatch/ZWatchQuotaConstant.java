/*
 * Defines the string keys that name the alarm and event quotas.
 */
package org.fenlario.zwatch;

public interface ZWatchQuotaConstant {

    String ZWATCH_ALARM_NUM = "zwatch.alarm.num";
    String ZWATCH_EVENT_NUM = "zwatch.event.num";
}
