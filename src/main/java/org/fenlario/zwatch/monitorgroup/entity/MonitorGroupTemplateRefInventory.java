/*
 * Unmapped copy of MonitorGroupTemplateRefVO, the row linking a template to a group, for returning
 * to callers.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;

public class MonitorGroupTemplateRefInventory {
    private String uuid;
    private String groupUuid;
    private String templateUuid;
    private Timestamp createDate;

    /**
     * Copies all four fields; the createDate Timestamp object is shared with the entity rather
     * than cloned, and a null vo throws NullPointerException.
     */
    public static MonitorGroupTemplateRefInventory valueOf(MonitorGroupTemplateRefVO vo) {
        MonitorGroupTemplateRefInventory inv = new MonitorGroupTemplateRefInventory();
        inv.setUuid(vo.getUuid());
        inv.setGroupUuid(vo.getGroupUuid());
        inv.setTemplateUuid(vo.getTemplateUuid());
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
