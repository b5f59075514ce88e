/*
 * Maps a link row between one monitor group and one applied monitor template, keyed by its own
 * uuid.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A monitor template applied to a monitor group.
 */
@Entity
@Table
public class MonitorGroupTemplateRefVO {
    @Id
    @Column
    private String uuid;
    /**
     * Group and template are plain uuid strings, with no mapped relation or unique constraint
     * declared on the pair here.
     */
    @Column
    private String groupUuid;
    @Column
    private String templateUuid;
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

    public String getTemplateUuid() {
        return templateUuid;
    }

    public void setTemplateUuid(String templateUuid) {
        this.templateUuid = templateUuid;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }
}
