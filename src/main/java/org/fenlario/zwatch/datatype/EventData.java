/*
 * Carries one event occurrence: its fixed identifying fields, free-form labels and a time.
 * EventFamily.createEventData fills the protected fields directly from the same package. The copy
 * constructor clones an instance with its own label map, and asQueryLabels flattens fixed fields
 * and labels into one string map for matching.
 */
package org.fenlario.zwatch.datatype;

import java.util.HashMap;
import java.util.Map;

import org.fenlario.core.DynamicObject;

/**
 * One occurrence of an EventFamily. Times are milliseconds since the epoch. equals is identity:
 * the event driver removes delivered events from a list with removeAll.
 */
public class EventData extends DynamicObject {
    protected String name;
    protected String namespace;
    protected String resourceId;
    protected String resourceName;
    protected String error;
    protected String dataUuid;
    protected String accountUuid;
    protected String subscriptionUuid;
    protected String readStatus;
    /**
     * Null until EventFamily.createEventData or setEmergencyLevel sets it.
     */
    protected EventFamily.EmergencyLevel emergencyLevel;
    protected Map<String, String> labels = new HashMap<>();
    protected Long time;

    public EventData() {
    }

    /**
     * Copies field by field; labels gets a new HashMap so later label changes on either object do
     * not reach the other, while strings and the enum constant are shared because they are
     * immutable.
     */
    public EventData(EventData other) {
        name = other.name;
        namespace = other.namespace;
        resourceId = other.resourceId;
        resourceName = other.resourceName;
        error = other.error;
        dataUuid = other.dataUuid;
        accountUuid = other.accountUuid;
        subscriptionUuid = other.subscriptionUuid;
        readStatus = other.readStatus;
        emergencyLevel = other.emergencyLevel;
        labels = new HashMap<>(other.labels);
        time = other.time;
    }

    /**
     * The labels plus the fixed fields that are set, by the names a query or a subscription uses
     * for them; a fixed field wins over a label of the same name.
     */
    public Map<String, String> asQueryLabels() {
        // Labels go in first so the fixed fields below overwrite any label of the same name:
        // labels {name=x, host=h} with name "e1" give {name=e1, host=h}.
        Map<String, String> ret = new HashMap<>(labels);
        putIfNotNull(ret, "name", name);
        putIfNotNull(ret, "namespace", namespace);
        putIfNotNull(ret, "resourceId", resourceId);
        putIfNotNull(ret, "resourceName", resourceName);
        putIfNotNull(ret, "error", error);
        putIfNotNull(ret, "dataUuid", dataUuid);
        putIfNotNull(ret, "accountUuid", accountUuid);
        putIfNotNull(ret, "subscriptionUuid", subscriptionUuid);
        putIfNotNull(ret, "readStatus", readStatus);
        // Stored by name(), so Important becomes "Important" and compares as text like the other
        // labels; time is never included.
        if (emergencyLevel != null) {
            ret.put("emergencyLevel", emergencyLevel.name());
        }
        return ret;
    }

    /**
     * Null fields are skipped rather than stored, so an unset field leaves a same-named label in
     * place.
     */
    private static void putIfNotNull(Map<String, String> m, String k, String v) {
        if (v != null) {
            m.put(k, v);
        }
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getDataUuid() {
        return dataUuid;
    }

    public void setDataUuid(String dataUuid) {
        this.dataUuid = dataUuid;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public void setSubscriptionUuid(String subscriptionUuid) {
        this.subscriptionUuid = subscriptionUuid;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public EventFamily.EmergencyLevel getEmergencyLevel() {
        return emergencyLevel;
    }

    /**
     * Takes the constant's name, e.g. "Important"; an unknown name throws IllegalArgumentException.
     */
    public void setEmergencyLevel(String emergencyLevel) {
        // Enum.valueOf also throws NullPointerException on null, so this setter cannot clear the
        // level.
        this.emergencyLevel = EventFamily.EmergencyLevel.valueOf(emergencyLevel);
    }

    /**
     * The live map, not a copy; asQueryLabels is the copying view.
     */
    public Map<String, String> getLabels() {
        return labels;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
