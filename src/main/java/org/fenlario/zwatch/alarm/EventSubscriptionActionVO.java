/*
 * Persists one row per action of an event subscription. EventSubscriptionBase writes these rows
 * from its add, remove and replace handlers and hard-deletes them by subscriptionUuid.
 * EventSubscriptionInventory turns them into ActionParam pairs of type and uuid, dropping id and
 * subscriptionUuid.
 */
package org.fenlario.zwatch.alarm;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.fenlario.header.vo.ForeignKey;

/**
 * One action of an event subscription: the type of the AlarmActionFactory that runs it and the
 * uuid it acts on.
 */
@Entity
@Table
public class EventSubscriptionActionVO {
    /**
     * An identity column filled in by the database on insert; there is no setter, so a new object
     * keeps 0 until it is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column
    private long id;

    /**
     * Declared as a foreign key to EventSubscriptionVO with cascade on delete; the deletion
     * handler also hard-deletes these rows by this column before the subscription row goes.
     */
    @Column
    @ForeignKey(parentEntityClass = EventSubscriptionVO.class, onDeleteAction = ForeignKey.ReferenceOption.CASCADE)
    private String subscriptionUuid;

    @Column
    private String actionType;

    /**
     * Together with subscriptionUuid this is what the remove handler matches on, so every row with
     * the same pair is removed at once.
     */
    @Column
    private String actionUuid;

    public long getId() {
        return id;
    }

    public String getSubscriptionUuid() {
        return subscriptionUuid;
    }

    public void setSubscriptionUuid(String subscriptionUuid) {
        this.subscriptionUuid = subscriptionUuid;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionUuid() {
        return actionUuid;
    }

    public void setActionUuid(String actionUuid) {
        this.actionUuid = actionUuid;
    }
}
