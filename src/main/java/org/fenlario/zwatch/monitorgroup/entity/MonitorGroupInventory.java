/*
 * Unmapped copy of a MonitorGroupVO for returning to callers, filled by valueOf from the entity's
 * getters.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;

public class MonitorGroupInventory {
    private String uuid;
    private String name;
    private String description;
    /**
     * Enabled or Disabled, copied as the same enum constant.
     */
    private MonitorGroupState state;
    /**
     * The raw JSON text from the entity, passed through unparsed, so callers receive it as a
     * string.
     */
    private String actions;
    private Timestamp createDate;

    /**
     * The uuid comes through the getter the entity inherits from ResourceVO; the rest are the
     * entity's own fields. A null vo throws NullPointerException.
     */
    public static MonitorGroupInventory valueOf(MonitorGroupVO vo) {
        MonitorGroupInventory inv = new MonitorGroupInventory();
        inv.setUuid(vo.getUuid());
        inv.setName(vo.getName());
        inv.setDescription(vo.getDescription());
        inv.setState(vo.getState());
        inv.setActions(vo.getActions());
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public MonitorGroupState getState() {
        return state;
    }

    public void setState(MonitorGroupState state) {
        this.state = state;
    }

    public String getActions() {
        return actions;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }
}
