/*
 * Maps a monitor template row; the uuid comes from ResourceVO, and its metric and event rules live
 * in their own tables that point back to it by monitorTemplateUuid.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import org.fenlario.header.vo.ResourceVO;

/**
 * A named set of metric and event rule templates that can be applied to monitor groups.
 */
@Entity
@Table
public class MonitorTemplateVO extends ResourceVO {
    @Column
    private String name;
    @Column
    private String description;
    /**
     * Set by the code creating the row; no default is declared here.
     */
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

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }
}
