/*
 * JPA entity for a resource notification subscription. Its uuid comes from the ResourceVO
 * superclass, and the fields that ResNotifySubscriptionInventory.valueOf copies are kept here.
 * Saving a second row with a name already in use fails at the database under
 * uk_ResNotifySubscriptionVO_name. The webhook of a WEBHOOK subscription is not held here but in
 * ResNotifyWebhookRefVO, under the same uuid.
 */
package org.fenlario.zwatch.resnotify;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.fenlario.header.vo.ResourceVO;

/**
 * A resource notification subscription; names are unique. resourceTypes and eventTypes are
 * comma-joined lists.
 */
@Entity
@Table(uniqueConstraints = @UniqueConstraint(name = "uk_ResNotifySubscriptionVO_name", columnNames = "name"))
public class ResNotifySubscriptionVO extends ResourceVO {
    @Column
    private String name;

    @Column
    private String description;

    /**
     * EnumType.STRING stores the constant's name. Renaming a ResNotifyType constant therefore
     * leaves existing rows unreadable, while reordering the constants does not.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private ResNotifyType type;

    /**
     * Stored by constant name, like type, so the same rule applies to ResNotifySubscriptionState.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private ResNotifySubscriptionState state;

    /**
     * One text column holds the whole list, so a query on one type has to match within the joined
     * string.
     */
    @Column
    private String resourceTypes;

    @Column
    private String eventTypes;

    /**
     * Copied unchanged into ResNotifySubscriptionInventory.
     */
    @Column
    private String accountUuid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ResNotifyType getType() {
        return type;
    }

    public void setType(ResNotifyType type) {
        this.type = type;
    }

    public ResNotifySubscriptionState getState() {
        return state;
    }

    public void setState(ResNotifySubscriptionState state) {
        this.state = state;
    }

    public String getResourceTypes() {
        return resourceTypes;
    }

    public void setResourceTypes(String resourceTypes) {
        this.resourceTypes = resourceTypes;
    }

    public String getEventTypes() {
        return eventTypes;
    }

    public void setEventTypes(String eventTypes) {
        this.eventTypes = eventTypes;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }
}
