/*
 * Maps one persisted metric rule belonging to a monitor template: each row names the namespace and
 * metric to watch, the operator and threshold to compare with, the period, and an emergency level.
 * Rows are tied to their template only through monitorTemplateUuid, which
 * MonitorTemplateInventory.valueOf filters on, through the MetricRuleTemplateVO_ metamodel, to
 * gather a template's rules.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The rule of an alarm that applying its monitor template creates for a group.
 */
@Entity
@Table
public class MetricRuleTemplateVO {
    /**
     * Primary key, assigned by the caller through setUuid; no generation strategy is declared, so
     * a row must get its uuid before it is persisted.
     */
    @Id
    @Column
    private String uuid;
    @Column
    private String name;
    /**
     * A plain string holding the owning template's uuid, with no mapped relation or cascade, so
     * keeping it in step with the template is up to the code that writes rows.
     */
    @Column
    private String monitorTemplateUuid;
    @Column
    private String namespace;
    @Column
    private String metricName;
    /**
     * Stored as free text; nothing here restricts it to a set of operators.
     */
    @Column
    private String comparisonOperator;
    /**
     * Boxed Double, so a row may hold no threshold, and unboxing a null one throws
     * NullPointerException; period is boxed the same way.
     */
    @Column
    private Double threshold;
    @Column
    private Integer period;
    @Column
    private String emergencyLevel;
    @Column
    private Timestamp createDate;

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

    public String getMonitorTemplateUuid() {
        return monitorTemplateUuid;
    }

    public void setMonitorTemplateUuid(String monitorTemplateUuid) {
        this.monitorTemplateUuid = monitorTemplateUuid;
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

    public String getEmergencyLevel() {
        return emergencyLevel;
    }

    public void setEmergencyLevel(String emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }
}
