/*
 * Maps a link row recording that a monitor group produced an alarm from one metric rule of a
 * template, with the owning account. It holds only uuids and declares no mapped relations, so
 * lookups by group or rule go through the MonitorGroupAlarmVO_ attributes.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An alarm that a monitor group created from a metric rule template.
 */
@Entity
@Table
public class MonitorGroupAlarmVO {
    /**
     * Key set by the caller before persisting; no generated value is declared.
     */
    @Id
    @Column
    private String uuid;
    @Column
    private String groupUuid;
    /**
     * Uuid of the produced alarm itself, distinct from this row's own uuid.
     */
    @Column
    private String alarmUuid;
    /**
     * Uuid of the MetricRuleTemplateVO row the alarm came from.
     */
    @Column
    private String metricRuleTemplateUuid;
    @Column
    private String accountUuid;
    @Column
    private Timestamp createDate;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getGroupUuid() {
        return groupUuid;
    }

    public void setGroupUuid(String groupUuid) {
        this.groupUuid = groupUuid;
    }

    public String getAlarmUuid() {
        return alarmUuid;
    }

    public void setAlarmUuid(String alarmUuid) {
        this.alarmUuid = alarmUuid;
    }

    public String getMetricRuleTemplateUuid() {
        return metricRuleTemplateUuid;
    }

    public void setMetricRuleTemplateUuid(String metricRuleTemplateUuid) {
        this.metricRuleTemplateUuid = metricRuleTemplateUuid;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }
}
