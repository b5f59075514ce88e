/*
 * Maps a link row recording that a monitor group produced an event subscription from one event
 * rule template, together with the owning account. Like the alarm link it stores only uuids, with
 * no mapped relations or cascades, so the rows it points at are kept in step by whatever code
 * writes them.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An event subscription that a monitor group created from an event rule template.
 */
@Entity
@Table
public class MonitorGroupEventSubscriptionVO {
    /**
     * Key assigned by the caller before persisting, as no generation is declared.
     */
    @Id
    @Column
    private String uuid;
    @Column
    private String groupUuid;
    /**
     * Uuid of the produced subscription, not of this link row.
     */
    @Column
    private String eventSubscriptionUuid;
    /**
     * Uuid of the event rule template the subscription came from.
     */
    @Column
    private String eventRuleTemplateUuid;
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

    public String getEventSubscriptionUuid() {
        return eventSubscriptionUuid;
    }

    public void setEventSubscriptionUuid(String eventSubscriptionUuid) {
        this.eventSubscriptionUuid = eventSubscriptionUuid;
    }

    public String getEventRuleTemplateUuid() {
        return eventRuleTemplateUuid;
    }

    public void setEventRuleTemplateUuid(String eventRuleTemplateUuid) {
        this.eventRuleTemplateUuid = eventRuleTemplateUuid;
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
