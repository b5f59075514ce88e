/*
 * Contract that names an alarm type and maps one MetricRule to another.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.zwatch.ruleengine.MetricRule;

public interface AlarmFactory {
    String getAlarmType();

    MetricRule asRule(MetricRule rule);
}
