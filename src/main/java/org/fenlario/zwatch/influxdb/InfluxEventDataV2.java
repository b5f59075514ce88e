/*
 * Maps an event onto the V2 InfluxDB point layout. Only name, account UUID, subscription UUID and
 * emergency level are tags; resource id and name, error, namespace, data UUID and read status are
 * fields. The set exposed by tagToFieldFromV1 lists the attributes that the V1 layout writes as
 * tags but this layout writes as fields. Labels are always stored under namespaced field names.
 */
package org.fenlario.zwatch.influxdb;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.fenlario.zwatch.datatype.EventData;

public class InfluxEventDataV2 extends InfluxEventData {
    public static final String TAG_NAME = "name";
    public static final String TAG_ACCOUNT_UUID = "accountUuid";
    public static final String TAG_TIME = "time";
    public static final String TAG_SUBSCRIPTION_UUID = "subscriptionUuid";
    public static final String TAG_EMERGENCY_LEVEL = "emergencyLevel";

    public static final String FIELD_RESOURCE_ID = "resourceId";
    public static final String FIELD_DATA_UUID = "dataUuid";
    public static final String FIELD_ERROR = "error";
    public static final String FIELD_RESOURCE_NAME = "resourceName";
    public static final String FIELD_NAMESPACE = "namespace";
    public static final String FIELD_READ_STATUS = "readStatus";

    public static final Set<String> ALL_TAG_NAMES = new HashSet<>();
    public static final Set<String> ALL_FIELD_NAMES = new HashSet<>();

    static {
        ALL_TAG_NAMES.add(TAG_NAME);
        ALL_TAG_NAMES.add(TAG_ACCOUNT_UUID);
        ALL_TAG_NAMES.add(TAG_SUBSCRIPTION_UUID);
        ALL_TAG_NAMES.add(TAG_EMERGENCY_LEVEL);

        ALL_FIELD_NAMES.add(FIELD_RESOURCE_ID);
        ALL_FIELD_NAMES.add(FIELD_DATA_UUID);
        ALL_FIELD_NAMES.add(FIELD_ERROR);
        ALL_FIELD_NAMES.add(FIELD_RESOURCE_NAME);
        ALL_FIELD_NAMES.add(FIELD_NAMESPACE);
        ALL_FIELD_NAMES.add(FIELD_READ_STATUS);
        ALL_FIELD_NAMES.add("__none__");
    }

    /**
     * Assigned by the second static block; class initialization runs both blocks before other
     * classes can reach tagToFieldFromV1.
     */
    private static Set<String> tagsFromV1;

    public InfluxEventDataV2() {
    }

    public InfluxEventDataV2(EventData other) {
        super(other);
    }

    private Map<String, Object> asFieldsWithRawError() {
        Map<String, Object> fields = asFields();
        if (error != null) {
            fields.put(FIELD_ERROR, error);
        }
        return fields;
    }

    @Override
    public Map<String, Object> asFields() {
        Map<String, Object> ret = new HashMap<>();
        ret.put("__none__", "none");
        ret.put(FIELD_NAMESPACE, namespace);
        // dataUuid and resourceId are put even when null, whereas resourceName and error are added
        // only when set.
        ret.put(FIELD_DATA_UUID, dataUuid);
        ret.put(FIELD_READ_STATUS, readStatus);
        ret.put(FIELD_RESOURCE_ID, resourceId);
        if (resourceName != null) {
            // Stored quoted and escaped: for example, a"b becomes "a\"b", quotes included.
            ret.put(FIELD_RESOURCE_NAME, escapeString(resourceName));
        }
        if (error != null) {
            ret.put(FIELD_ERROR, escapeString(error));
        }
        // Unlike V1, every label is namespaced, so a label keyed readStatus becomes
        // "ns:::readStatus" and cannot overwrite the real field. namespace must be non-null
        // whenever labels exist, since influxFieldName calls replaceAll on it.
        labels.forEach((k, v) ->
                ret.put(influxFieldName(namespace, k), v)
        );
        return ret;
    }

    @Override
    public Map<String, String> asTags() {
        Map<String, String> ls = new HashMap<>();
        ls.put("name", name);
        if (accountUuid != null) {
            ls.put(TAG_ACCOUNT_UUID, accountUuid);
        }
        if (subscriptionUuid != null) {
            ls.put(TAG_SUBSCRIPTION_UUID, subscriptionUuid);
        }
        // The level is optional here, unlike in V1, and is skipped when null.
        if (emergencyLevel != null) {
            ls.put(TAG_EMERGENCY_LEVEL, emergencyLevel.name());
        }
        return ls;
    }

    public static Set<String> tagToFieldFromV1() {
        // Returns the shared static set, not a copy, so any change a caller makes is seen by every
        // later caller.
        return tagsFromV1;
    }

    static {
        tagsFromV1 = new HashSet<>();
        tagsFromV1.add(FIELD_RESOURCE_NAME);
        tagsFromV1.add(FIELD_ERROR);
        tagsFromV1.add(FIELD_NAMESPACE);
        tagsFromV1.add(FIELD_DATA_UUID);
        tagsFromV1.add(FIELD_RESOURCE_ID);
    }
}
