/*
 * Stored template of one active alarm: the metric it watches by namespace and metric name, plus
 * the comparison, threshold, period and emergency level. Its fields are copied as they stand into
 * each CreateAlarmMsg when an account turns active alarms on. There are no setters, and the full
 * constructor sets every field.
 */
package org.fenlario.zwatch.alarm.activealarm.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The rule of an alarm that every account with active alarms gets.
 */
@Entity
@Table
public class ActiveAlarmTemplateVO {
    @Id
    @Column
    private String uuid;

    @Column
    private String name;

    @Column
    private String namespace;

    @Column
    private String metricName;

    /**
     * The name of a ComparisonOperator constant, in the form BUILT_IN_TEMPLATES passes it.
     */
    @Column
    private String comparisonOperator;

    @Column
    private Double threshold;

    @Column
    private Integer period;

    /**
     * The name of an EmergencyLevel constant.
     */
    @Column
    private String emergencyLevel;

    /**
     * No-argument constructor for JPA, which fills the fields when it loads a row.
     */
    public ActiveAlarmTemplateVO() {
    }

    public ActiveAlarmTemplateVO(String uuid, String name, String namespace, String metricName, String comparisonOperator,
            Double threshold, Integer period, String emergencyLevel) {
        this.uuid = uuid;
        this.name = name;
        this.namespace = namespace;
        this.metricName = metricName;
        this.comparisonOperator = comparisonOperator;
        this.threshold = threshold;
        this.period = period;
        this.emergencyLevel = emergencyLevel;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getMetricName() {
        return metricName;
    }

    public String getComparisonOperator() {
        return comparisonOperator;
    }

    public Double getThreshold() {
        return threshold;
    }

    public Integer getPeriod() {
        return period;
    }

    public String getEmergencyLevel() {
        return emergencyLevel;
    }
}
