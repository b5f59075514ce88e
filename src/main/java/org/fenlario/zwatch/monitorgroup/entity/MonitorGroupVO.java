/*
 * Maps a monitor group row; its uuid and other common columns come from ResourceVO, and
 * MonitorGroupInventory.valueOf copies it out for callers.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import org.fenlario.header.vo.ResourceVO;

/**
 * A group of resources that share the alarms and event subscriptions of the templates applied to it; actions is the JSON list of the actions they notify.
 */
@Entity
@Table
public class MonitorGroupVO extends ResourceVO {
    @Column
    private String name;
    @Column
    private String description;
    /**
     * Saved by constant name, so values in existing rows must keep matching MonitorGroupState's
     * constant names.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private MonitorGroupState state;
    /**
     * Length 65535 lets the column hold a long JSON action list; which column type the provider
     * picks for that length depends on the database.
     */
    @Column(length = 65535)
    private String actions;
    @Column
    private Timestamp createDate;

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
