/*
 * Defines the current three-name tag set and the four names that the old layout stored as tags,
 * both filled once in a static block. convertValue turns numbers read back from storage into the
 * Java types that the fields hold.
 */
package org.fenlario.zwatch.datatype;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Tags are alarmUuid, accountUuid and emergencyLevel; everything else is a field, so a rewrite
 * with the same time and tags (e.g. a changed readStatus) updates the record in place.
 */
public class AlarmDataV2 extends AlarmData {
    /**
     * This set is package-private so that AlarmDataV1 can build its own tag set on top of it.
     */
    static final Set<String> TAG_NAMES = new HashSet<>();
    private static final Set<String> tagsFromV1 = new HashSet<>();

    static {
        TAG_NAMES.add("alarmUuid");
        TAG_NAMES.add("accountUuid");
        TAG_NAMES.add("emergencyLevel");

        tagsFromV1.add("namespace");
        tagsFromV1.add("metricName");
        tagsFromV1.add("alarmStatus");
        tagsFromV1.add("dataUuid");
    }

    /**
     * The names that AlarmDataV1 stored as tags and this layout stores as fields.
     */
    public static Set<String> tagToFieldFromV1() {
        // Returns the set itself, not a copy, so any change a caller makes reaches this class's
        // static state.
        return tagsFromV1;
    }

    /**
     * InfluxDB answers numbers as doubles; period goes back to an Integer. Other values are kept.
     */
    public static Object convertValue(String column, Object value) {
        if ("period".equals(column) && value instanceof Number) {
            // intValue() truncates; for example, 300.0 gives 300 and 299.9 gives 299.
            return ((Number) value).intValue();
        }

        // A stored Long or Integer becomes a Double here. Values that are not numbers, null
        // included, fall through unchanged.
        if (("threshold".equals(column) || "metricValue".equals(column)) && value instanceof Number) {
            return ((Number) value).doubleValue();
        }

        return value;
    }

    @Override
    public Map<String, String> asTags() {
        return tags(TAG_NAMES);
    }

    @Override
    public Map<String, Object> asFields() {
        return fields(TAG_NAMES);
    }
}
