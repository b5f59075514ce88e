/*
 * Builds notification text for plugin endpoints by copying the alarm or event fields into an
 * ordered map and writing that map as one JSON object.
 */
package org.fenlario.zwatch.alarm.sns.template.plugin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.zwatch.alarm.AlarmAction;
import org.fenlario.zwatch.alarm.sns.TextTemplate;

/**
 * The text for plugin endpoints: the fields of the alarm or event as one JSON object.
 */
public class SNSPluginTextTemplate implements TextTemplate {
    @Override
    public String createAlarmText(AlarmAction.TakeAlarmActionParam param) {
        // LinkedHashMap keeps insertion order, so the JSON keys come out in the order they are put
        // below, with alarmUuid first and alarmDataUuid last.
        Map<String, Object> m = new LinkedHashMap<>();
        // param.alarm must not be null, because every alarm field is read from it.
        m.put("alarmUuid", param.alarm.getUuid());
        m.put("alarmName", param.alarm.getName());
        m.put("namespace", param.alarm.getNamespace());
        m.put("metricName", param.alarm.getMetricName());
        m.put("comparisonOperator", param.alarm.getComparisonOperator());
        m.put("threshold", param.alarm.getThreshold());
        m.put("period", param.alarm.getPeriod());
        // currentStatus must be set, because toString is called on it; the other values are put in
        // as they are.
        m.put("currentStatus", param.currentStatus.toString());
        m.put("currentValue", param.currentValue);
        m.put("identifyLabel", param.identifyLabel);
        m.put("alarmDataUuid", param.alarmDataUuid);
        return JSONObjectUtil.toJsonString(m);
    }

    @Override
    public String createEventText(AlarmAction.TakeEventSubscriptionActionParam param) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("subscriptionUuid", param.subscriptionUuid);
        m.put("namespace", param.event.getNamespace());
        m.put("eventName", param.event.getName());
        m.put("resourceId", param.event.getResourceId());
        // The labels go in as one nested value under the labels key, in whatever form getLabels
        // returns.
        m.put("labels", param.event.getLabels());
        m.put("dataUuid", param.dataUuid);
        return JSONObjectUtil.toJsonString(m);
    }
}
