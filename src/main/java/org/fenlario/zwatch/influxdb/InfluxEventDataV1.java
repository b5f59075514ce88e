/*
 * Maps an event onto the V1 InfluxDB point layout that toPoint and toUpdatePoint in
 * InfluxEventData build from. Name, namespace, emergency level, resource id and name, error, data
 * UUID and account UUID become tags, while labels and the read status become fields. Resource name
 * and error are quoted and escaped by escapeString, and setProperty unescapes them.
 */
package org.fenlario.zwatch.influxdb;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.fenlario.zwatch.datatype.EventData;

public class InfluxEventDataV1 extends InfluxEventData {
    public static final String TAG_NAME = "name";
    public static final String TAG_RESOURCE_ID = "resourceId";
    public static final String TAG_RESOURCE_NAME = "resourceName";
    public static final String TAG_ERROR = "error"; // optional
    public static final String TAG_NAMESPACE = "namespace";
    public static final String TAG_EMERGENCY_LEVEL = "emergencyLevel";
    public static final String TAG_TIME = "time";
    public static final String TAG_DATA_UUID = "dataUuid";
    public static final String TAG_ACCOUNT_UUID = "accountUuid";
    public static final String FIELD_READ_STATUS = "readStatus";

    public static final Set<String> ALL_TAG_NAMES = new HashSet<>();
    public static final Set<String> ALL_FIELD_NAMES = new HashSet<>();

    static {
        ALL_TAG_NAMES.add(TAG_NAME);
        ALL_TAG_NAMES.add(TAG_RESOURCE_ID);
        ALL_TAG_NAMES.add(TAG_RESOURCE_NAME);
        ALL_TAG_NAMES.add(TAG_ERROR);
        ALL_TAG_NAMES.add(TAG_NAMESPACE);
        ALL_TAG_NAMES.add(TAG_EMERGENCY_LEVEL);
        ALL_TAG_NAMES.add(TAG_DATA_UUID);
        ALL_TAG_NAMES.add(TAG_ACCOUNT_UUID);

        // asFields writes a label under its bare key when that key is in this set; any other label
        // gets the namespaced name.
        ALL_FIELD_NAMES.add(FIELD_READ_STATUS);
        ALL_FIELD_NAMES.add("__none__");
    }

    public InfluxEventDataV1() {
    }

    public InfluxEventDataV1(EventData other) {
        super(other);
    }

    @Override
    public Map<String, Object> asFields() {
        Map<String, Object> ret = new HashMap<>();
        // Constant placeholder field, which setProperty ignores when values are set back by name.
        ret.put("__none__", "none");
        labels.forEach((k, v) -> {
            if (ALL_FIELD_NAMES.contains(k)) {
                ret.put(k, v);
            } else {
                // For example, namespace "a/b" and label "vm" give the field "a::b:::vm".
                ret.put(influxFieldName(namespace, k), v);
            }
        });
        // This is written after the labels, so it replaces any label that is also keyed
        // readStatus.
        ret.put(FIELD_READ_STATUS, readStatus);
        return ret;
    }

    @Override
    public Map<String, String> asTags() {
        Map<String, String> ls = new HashMap<>();
        ls.put("name", name);
        ls.put("namespace", namespace);
        // The level is required here: a null emergencyLevel makes this call throw a
        // NullPointerException.
        ls.put("emergencyLevel", emergencyLevel.toString());
        if (resourceId != null) {
            ls.put("resourceId", resourceId);
        }
        if (resourceName != null) {
            ls.put("resourceName", escapeString(resourceName));
        }
        if (error != null) {
            ls.put("error", escapeString(error));
        }
        if (dataUuid != null) {
            ls.put("dataUuid", dataUuid);
        }
        if (accountUuid != null) {
            ls.put("accountUuid", accountUuid);
        }
        return ls;
    }

    private Map<String, String> asTagsWithRawError() {
        Map<String, String> tags = asTags();
        if (error != null) {
            tags.put("error", error);
        }

        return tags;
    }
}
