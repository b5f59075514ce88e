/*
 * The base of the alarm record types: it holds every value of a record, and its subclasses decide
 * only which values become tags. values() lists them all in a fixed order. tags() keeps the
 * non-null values named in a tag set, as text, and fields() keeps all the others, nulls included.
 * Each subclass passes the same tag set to both methods, so no value appears in both maps.
 */
package org.fenlario.zwatch.datatype;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.fenlario.core.DynamicObject;

/**
 * One alarm record of the "alarms" measurement. The subclasses differ in which values are tags:
 * AlarmDataV1 is the old layout, AlarmDataV2 the current one. Time is milliseconds since the
 * epoch.
 */
public abstract class AlarmData extends DynamicObject {
    protected String dataUuid;
    protected String alarmName;
    protected String alarmUuid;
    protected String alarmStatus;
    protected String metricName;
    protected String namespace;
    /**
     * These are boxed types, so an unset period, threshold or metricValue reaches fields() as
     * null.
     */
    protected Integer period;
    protected Double threshold;
    protected Double metricValue;
    protected String labels;
    protected String comparisonOperator;
    protected String accountUuid;
    protected String readStatus;
    protected String emergencyLevel;
    protected String resourceType;
    protected String resourceUuid;
    protected String context;
    /**
     * time is not part of values(), so neither tags() nor fields() ever include it.
     */
    protected Long time;

    /**
     * No null values: a point cannot carry a null tag.
     */
    public abstract Map<String, String> asTags();

    /**
     * The counterpart of asTags(); when both use the same tag set, the two maps share no key.
     */
    public abstract Map<String, Object> asFields();

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setDataUuid(String dataUuid) {
        this.dataUuid = dataUuid;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setAlarmUuid(String alarmUuid) {
        this.alarmUuid = alarmUuid;
    }

    public void setAlarmStatus(String alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public void setMetricName(String metricName) {
        this.metricName = metricName;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setThreshold(Double threshold) {
        this.threshold = threshold;
    }

    public void setMetricValue(Double metricValue) {
        this.metricValue = metricValue;
    }

    /**
     * The alarm's labels as one text, e.g. "VMUuid Equal abc, CPUNum Equal 0".
     */
    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setComparisonOperator(String comparisonOperator) {
        this.comparisonOperator = comparisonOperator;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public void setEmergencyLevel(String emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }

    /**
     * Stores the enum's name() text, so this overload and the String one produce the same value; a
     * null enum stores null instead of throwing.
     */
    public void setEmergencyLevel(EmergencyLevel emergencyLevel) {
        this.emergencyLevel = emergencyLevel == null ? null : emergencyLevel.name();
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    /**
     * JSON of the firing labels other than the resource's identity label.
     */
    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Builds a new LinkedHashMap on every call, so the 17 keys always come in the order below, and
     * changing the returned map never touches this object.
     */
    private Map<String, Object> values() {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("dataUuid", dataUuid);
        values.put("alarmName", alarmName);
        values.put("alarmUuid", alarmUuid);
        values.put("alarmStatus", alarmStatus);
        values.put("metricName", metricName);
        values.put("namespace", namespace);
        values.put("period", period);
        values.put("threshold", threshold);
        values.put("metricValue", metricValue);
        values.put("labels", labels);
        values.put("comparisonOperator", comparisonOperator);
        values.put("accountUuid", accountUuid);
        values.put("readStatus", readStatus);
        values.put("emergencyLevel", emergencyLevel);
        values.put("resourceType", resourceType);
        values.put("resourceUuid", resourceUuid);
        values.put("context", context);
        return values;
    }

    /**
     * The values named in tagNames that are set, as text.
     */
    protected Map<String, String> tags(Set<String> tagNames) {
        // A HashMap, so the order from values() is lost here. For example, with a tag set of
        // {alarmUuid, accountUuid} and accountUuid null, the result holds only alarmUuid.
        Map<String, String> tags = new HashMap<>();
        values().forEach((k, v) -> {
            // A null value is dropped, so an unset tag is missing from the map rather than present
            // as empty text.
            if (tagNames.contains(k) && v != null) {
                // toString() also turns numbers into text; for example, a period of 300 would
                // become "300" if it were named as a tag.
                tags.put(k, v.toString());
            }
        });
        return tags;
    }

    /**
     * All values not named in tagNames; null ones are skipped when the point is written.
     */
    protected Map<String, Object> fields(Set<String> tagNames) {
        Map<String, Object> fields = new HashMap<>();
        values().forEach((k, v) -> {
            // Null values are kept here, so the map has 17 keys minus the tag names that match;
            // with AlarmDataV2's 3 tags that is 14 keys, and with AlarmDataV1's 7 tags it is 10.
            if (!tagNames.contains(k)) {
                fields.put(k, v);
            }
        });
        return fields;
    }
}
