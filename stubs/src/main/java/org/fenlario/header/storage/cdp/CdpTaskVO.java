// Stand-in for the platform (not part of the plug-in): a CDP task; the tasks themselves are not rebuilt, a test or the operator puts the rows.
package org.fenlario.header.storage.cdp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CdpTaskVO")
public class CdpTaskVO {
    @Id
    @Column
    private String uuid;

    @Column
    @Enumerated(EnumType.STRING)
    private CdpTaskStatus status;

    @Column
    private Long usedCapacity;

    @Column
    private Long maxCapacity;

    @Column
    private Long lastLatency;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public CdpTaskStatus getStatus() {
        return status;
    }

    public void setStatus(CdpTaskStatus status) {
        this.status = status;
    }

    public Long getUsedCapacity() {
        return usedCapacity;
    }

    public void setUsedCapacity(Long usedCapacity) {
        this.usedCapacity = usedCapacity;
    }

    public Long getMaxCapacity() {
        return maxCapacity;
    }

    public void setMaxCapacity(Long maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public Long getLastLatency() {
        return lastLatency;
    }

    public void setLastLatency(Long lastLatency) {
        this.lastLatency = lastLatency;
    }
}
