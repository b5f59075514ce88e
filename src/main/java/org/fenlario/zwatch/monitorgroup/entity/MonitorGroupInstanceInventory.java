/*
 * Unmapped copy of a MonitorGroupInstanceVO for returning to callers: valueOf reads every
 * persisted field of the entity into a new object, so later setter calls on the entity leave the
 * inventory's fields as they were. Both types have the same seven fields, so a field added to one
 * must also be added to the other and to valueOf.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import org.fenlario.zwatch.alarm.AlarmStatus;

public class MonitorGroupInstanceInventory {
    private String uuid;
    private String groupUuid;
    private String instanceUuid;
    private String instanceResourceType;
    /**
     * Kept as the enum itself, not as the constant name the entity's column stores.
     */
    private AlarmStatus status;
    private String accountUuid;
    private Timestamp createDate;

    /**
     * Copies field by field; a null vo throws NullPointerException. The status enum and the
     * createDate Timestamp are shared with the entity, not cloned, so changing that Timestamp in
     * place changes both.
     */
    public static MonitorGroupInstanceInventory valueOf(MonitorGroupInstanceVO vo) {
        MonitorGroupInstanceInventory inv = new MonitorGroupInstanceInventory();
        inv.setUuid(vo.getUuid());
        inv.setGroupUuid(vo.getGroupUuid());
        inv.setInstanceUuid(vo.getInstanceUuid());
        inv.setInstanceResourceType(vo.getInstanceResourceType());
        inv.setStatus(vo.getStatus());
        inv.setAccountUuid(vo.getAccountUuid());
        inv.setCreateDate(vo.getCreateDate());
        return inv;
    }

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
