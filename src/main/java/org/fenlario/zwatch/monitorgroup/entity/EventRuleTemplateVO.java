/*
 * JPA entity for an event rule template, stored as one row per rule and keyed by uuid, with the
 * owning template held as a plain uuid String. The class has only getters and setters, so the code
 * that creates an instance must fill in uuid and createDate.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The rule of an event subscription that applying its monitor template creates for a group.
 */
@Entity
@Table
public class EventRuleTemplateVO {
    @Id
    @Column
    private String uuid;
    @Column
    private String name;
    /**
     * This is a plain column, not a JPA relationship, so JPA neither joins to the template nor
     * cascades to it, and removing dependent rows is left to the calling code.
     */
    @Column
    private String monitorTemplateUuid;
    @Column
    private String namespace;
    @Column
    private String eventName;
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

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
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
