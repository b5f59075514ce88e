// Stand-in for the platform (not part of the plug-in): a VM; the VMs themselves are not rebuilt, a test or the operator puts the rows.
package org.fenlario.header.vm;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "VmInstanceVO")
public class VmInstanceVO {
    @Id
    @Column
    private String uuid;

    @Column
    @Enumerated(EnumType.STRING)
    private VmInstanceState state;

    @Column
    private Integer cpuNum;

    @Column
    private Long memorySize;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setState(VmInstanceState state) {
        this.state = state;
    }

    public void setCpuNum(Integer cpuNum) {
        this.cpuNum = cpuNum;
    }

    public void setMemorySize(Long memorySize) {
        this.memorySize = memorySize;
    }
}
