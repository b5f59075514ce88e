/*
 * Maps one membership row placing a resource into a monitor group, carrying the resource's uuid
 * and type as strings, an alarm status for it, and the owning account.
 * MonitorGroupInstanceInventory.valueOf copies these rows out for callers.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import org.fenlario.zwatch.alarm.AlarmStatus;

/**
 * A resource in a monitor group.
 */
@Entity
@Table
public class MonitorGroupInstanceVO {
    /**
     * Key of the membership row itself, set by the caller before persisting; the member resource
     * is identified by instanceUuid instead.
     */
    @Id
    @Column
    private String uuid;
    @Column
    private String groupUuid;
    @Column
    private String instanceUuid;
    /**
     * Resource type kept as free text, unchecked here.
     */
    @Column
    private String instanceResourceType;
    /**
     * Stored by constant name, so renaming an AlarmStatus constant makes existing rows fail to
     * load, while reordering the constants does not.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private AlarmStatus status;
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

    public String getInstanceUuid() {
        return instanceUuid;
    }

    public void setInstanceUuid(String instanceUuid) {
        this.instanceUuid = instanceUuid;
    }

    public String getInstanceResourceType() {
        return instanceResourceType;
    }

    public void setInstanceResourceType(String instanceResourceType) {
        this.instanceResourceType = instanceResourceType;
    }

    public AlarmStatus getStatus() {
        return status;
    }

    public void setStatus(AlarmStatus status) {
        this.status = status;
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
