/*
 * A plain snapshot of an alarm, filled from its AlarmVO row by valueOf and then read or changed
 * only through getters and setters. valueOf copies the scalar fields as they are and turns the
 * comparison operator into its string form. It builds new lists, with one AlarmLabelInventory per
 * label row and one ActionParam per action row, so callers never hold the entity's own
 * collections. Instances share no state, and every setter simply replaces its field.
 */
package org.fenlario.zwatch.alarm;

import java.util.List;
import java.util.stream.Collectors;

import org.fenlario.zwatch.datatype.EmergencyLevel;

public class AlarmInventory {
    private String uuid;
    private String name;
    private String namespace;
    private String metricName;
    /**
     * Holds the string form of the ComparisonOperator enum, while status and state stay enums.
     */
    private String comparisonOperator;
    private Double threshold;
    private Integer period;
    private EmergencyLevel emergencyLevel;
    private AlarmStatus status;
    private AlarmState state;
    /**
     * Set by valueOf to a new list of new AlarmLabelInventory objects, in the order the VO returns
     * its labels.
     */
    private List<AlarmLabelInventory> labels;
    /**
     * Each entry pairs the action type and action UUID of one action row.
     */
    private List<ActionParam> actions;

    public static AlarmInventory valueOf(AlarmVO vo) {
        AlarmInventory inv = new AlarmInventory();
        inv.setUuid(vo.getUuid());
        inv.setName(vo.getName());
        inv.setNamespace(vo.getNamespace());
        inv.setMetricName(vo.getMetricName());
        // Calls toString on the enum, so a null comparison operator on the VO throws
        // NullPointerException here.
        inv.setComparisonOperator(vo.getComparisonOperator().toString());
        inv.setThreshold(vo.getThreshold());
        inv.setPeriod(vo.getPeriod());
        // Can be null, because alarm creation sets an emergency level only when the message
        // supplies one.
        inv.setEmergencyLevel(vo.getEmergencyLevel());
        inv.setStatus(vo.getStatus());
        inv.setState(vo.getState());
        // Both getLabels and getActions must return non-null collections. An empty collection
        // gives an empty list, but null throws NullPointerException.
        inv.setLabels(vo.getLabels().stream().map(AlarmLabelInventory::valueOf).collect(Collectors.toList()));
        inv.setActions(vo.getActions().stream().map(a -> new ActionParam(a.getActionType(), a.getActionUuid())).collect(Collectors.toList()));
        return inv;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getMetricName() {
        return metricName;
    }

    public void setMetricName(String metricName) {
        this.metricName = metricName;
    }

    public String getComparisonOperator() {
        return comparisonOperator;
    }

    public void setComparisonOperator(String comparisonOperator) {
        this.comparisonOperator = comparisonOperator;
    }

    public Double getThreshold() {
        return threshold;
    }

    public void setThreshold(Double threshold) {
        this.threshold = threshold;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public EmergencyLevel getEmergencyLevel() {
        return emergencyLevel;
    }

    public void setEmergencyLevel(EmergencyLevel emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }

    public List<AlarmLabelInventory> getLabels() {
        return labels;
    }

    public void setLabels(List<AlarmLabelInventory> labels) {
        this.labels = labels;
    }

    public AlarmStatus getStatus() {
        return status;
    }

    public void setStatus(AlarmStatus status) {
        this.status = status;
    }

    public AlarmState getState() {
        return state;
    }

    public void setState(AlarmState state) {
        this.state = state;
    }

    public List<ActionParam> getActions() {
        return actions;
    }

    public void setActions(List<ActionParam> actions) {
        this.actions = actions;
    }
}
