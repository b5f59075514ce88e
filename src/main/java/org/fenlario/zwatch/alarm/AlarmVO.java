/*
 * Maps an alarm to its database row, with every enum field stored by constant name and the action
 * and label rows joined through their alarmUuid column. AlarmManagerImpl reads it with
 * dbf.findByUuid, hands it to AlarmBase, and replaces it on each reload.
 */
package org.fenlario.zwatch.alarm;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;
import org.fenlario.zwatch.datatype.EmergencyLevel;

/**
 * An alarm on one metric: its rule (labels, comparison operator, threshold, period), whether it is
 * switched on (state), its last evaluated status, and its actions and labels.
 */
@Entity
@Table
public class AlarmVO extends ResourceVO {
    @Column
    private String name;

    @Column
    private String namespace;

    @Column
    private String metricName;

    /**
     * Stored as the constant's name, so renaming a ComparisonOperator constant would leave
     * existing rows unmappable.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private ComparisonOperator comparisonOperator;

    /**
     * Boxed, so it may be null in a row, although validation requires it when an alarm is created
     * through CreateAlarmMsg.
     */
    @Column
    private Double threshold;

    /**
     * A period in seconds, always positive for alarms created through validate.
     */
    @Column
    private Integer period;

    @Column
    @Enumerated(EnumType.STRING)
    private AlarmStatus status;

    @Column
    @Enumerated(EnumType.STRING)
    private AlarmState state;

    @Column
    @Enumerated(EnumType.STRING)
    private EmergencyLevel emergencyLevel;

    /**
     * The alarmUuid column belongs to the AlarmActionVO rows and is neither inserted nor updated
     * through this set. The eager fetch loads the actions together with the alarm.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "alarmUuid", insertable = false, updatable = false)
    private Set<AlarmActionVO> actions = new HashSet<>();

    /**
     * Labels use the same read-only, eager mapping, so a single alarm load brings in all its
     * actions and labels.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "alarmUuid", insertable = false, updatable = false)
    private Set<AlarmLabelVO> labels = new HashSet<>();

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

    public ComparisonOperator getComparisonOperator() {
        return comparisonOperator;
    }

    public void setComparisonOperator(ComparisonOperator comparisonOperator) {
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

    public EmergencyLevel getEmergencyLevel() {
        return emergencyLevel;
    }

    public void setEmergencyLevel(EmergencyLevel emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }

    /**
     * There is no setter: callers work on the returned set itself, but this side never writes the
     * join column of the child rows.
     */
    public Set<AlarmActionVO> getActions() {
        return actions;
    }

    public Set<AlarmLabelVO> getLabels() {
        return labels;
    }
}
