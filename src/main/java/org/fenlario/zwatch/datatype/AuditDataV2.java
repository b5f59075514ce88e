/*
 * Splits one audit record into InfluxDB tags and fields. values() builds every column from the
 * inherited fields; asTags keeps the tag columns as strings and asFields keeps the rest as
 * objects. The static sets give the current tag names and the names that were tags in the old
 * layout, and convertValue normalises values read back from the database.
 */
package org.fenlario.zwatch.datatype;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Tags are accountUuid, operatorAccountUuid, resourceType and success, which is "failed" when
 * error is set and "success" otherwise; everything else is a field.
 */
public class AuditDataV2 extends AuditData {
    private static final Set<String> TAG_NAMES = new HashSet<>();
    /**
     * Returned as is by tagToFieldFromV1, so every caller shares this one set.
     */
    private static final Set<String> tagsFromV1 = new HashSet<>();

    static {
        TAG_NAMES.add("accountUuid");
        TAG_NAMES.add("operatorAccountUuid");
        TAG_NAMES.add("resourceType");
        TAG_NAMES.add("success");

        tagsFromV1.add("apiName");
        tagsFromV1.add("resourceUuid");
        tagsFromV1.add("error");
    }

    /**
     * The names that the old layout stored as tags and this layout stores as fields.
     */
    public static Set<String> tagToFieldFromV1() {
        return tagsFromV1;
    }

    /**
     * InfluxDB answers numbers as doubles; duration goes back to a Long. Other values are kept.
     */
    public static Object convertValue(String column, Object value) {
        // Any Number qualifies: 1234.0 becomes 1234L and 12.7 becomes 12L by truncation; a
        // non-number duration, or any other column, comes back unchanged.
        if ("duration".equals(column) && value instanceof Number) {
            return ((Number) value).longValue();
        }

        return value;
    }

    /**
     * Rebuilt on every call, so asTags and asFields always see the current fields; the insertion
     * order is lost when the callers copy into a HashMap.
     */
    private Map<String, Object> values() {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("apiName", apiName);
        values.put("resourceUuid", resourceUuid);
        values.put("resourceType", resourceType);
        values.put("accountUuid", accountUuid);
        values.put("operatorAccountUuid", operatorAccountUuid);
        // A blank error counts as none: "  " trims to empty and gives "success", while "timeout"
        // gives "failed".
        values.put("success", error == null || error.trim().isEmpty() ? "success" : "failed");
        values.put("error", error);
        values.put("requestDump", requestDump);
        values.put("responseDump", responseDump);
        values.put("duration", duration);
        return values;
    }

    public Map<String, String> asTags() {
        Map<String, String> tags = new HashMap<>();
        values().forEach((k, v) -> {
            // Null values are left out, so a record with no operatorAccountUuid carries no such
            // tag; success is never null, so it is always present.
            if (TAG_NAMES.contains(k) && v != null) {
                tags.put(k, v.toString());
            }
        });
        return tags;
    }

    public Map<String, Object> asFields() {
        Map<String, Object> fields = new HashMap<>();
        values().forEach((k, v) -> {
            // Unlike tags, fields keep null values: a null requestDump is still put under its key.
            if (!TAG_NAMES.contains(k)) {
                fields.put(k, v);
            }
        });
        return fields;
    }
}
