/*
 * Plain data copy of a metric rule template, built from a MetricRuleTemplateVO by valueOf and held
 * by the add and update metric rule reply events. It carries no JPA annotations, so setting its
 * fields changes only this object. Each field mirrors the VO field of the same name, which keeps
 * the reply in step with the stored rule at the moment of copying.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;

public class MetricRuleTemplateInventory {
    private String uuid;
    private String name;
    private String monitorTemplateUuid;
    private String namespace;
    private String metricName;
    /**
     * comparisonOperator and emergencyLevel are free-form Strings here, and nothing in this class
     * checks their values.
     */
    private String comparisonOperator;
    /**
     * Boxed types let threshold and period hold null, so an unset value is not reported as 0.
     */
    private Double threshold;
    private Integer period;
    private String emergencyLevel;
    private Timestamp createDate;

    /**
     * Copies all ten fields one at a time. A null vo throws NullPointerException at the first
     * getter, and a field added to the VO but not here is silently left out of replies.
     */
    public static MetricRuleTemplateInventory valueOf(MetricRuleTemplateVO vo) {
        MetricRuleTemplateInventory inv = new MetricRuleTemplateInventory();
        inv.setUuid(vo.getUuid());
        inv.setName(vo.getName());
        inv.setMonitorTemplateUuid(vo.getMonitorTemplateUuid());
        inv.setNamespace(vo.getNamespace());
        inv.setMetricName(vo.getMetricName());
        inv.setComparisonOperator(vo.getComparisonOperator());
        inv.setThreshold(vo.getThreshold());
        inv.setPeriod(vo.getPeriod());
        inv.setEmergencyLevel(vo.getEmergencyLevel());
        inv.setCreateDate(vo.getCreateDate());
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
