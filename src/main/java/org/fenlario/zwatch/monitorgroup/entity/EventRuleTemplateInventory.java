/*
 * Plain data copy of an event rule template, built from an EventRuleTemplateVO by valueOf and held
 * by the add and update event rule reply events. It has no JPA annotations, so its setters only
 * change this object, never the database row. Each field mirrors the VO field of the same name.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;

public class EventRuleTemplateInventory {
    private String uuid;
    private String name;
    private String monitorTemplateUuid;
    private String namespace;
    private String eventName;
    private String emergencyLevel;
    /**
     * valueOf copies the VO's Timestamp reference, not its value, so the inventory and the VO
     * share one mutable Timestamp.
     */
    private Timestamp createDate;

    /**
     * Copies all seven fields one at a time. A null vo throws NullPointerException at the first
     * getter, and a field added to the VO must also be added here or it is silently dropped.
     */
    public static EventRuleTemplateInventory valueOf(EventRuleTemplateVO vo) {
        EventRuleTemplateInventory inv = new EventRuleTemplateInventory();
        inv.setUuid(vo.getUuid());
        inv.setName(vo.getName());
        inv.setMonitorTemplateUuid(vo.getMonitorTemplateUuid());
        inv.setNamespace(vo.getNamespace());
        inv.setEventName(vo.getEventName());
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
