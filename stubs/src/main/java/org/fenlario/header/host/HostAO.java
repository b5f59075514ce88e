// Stand-in for the platform (not part of the plug-in): the columns of a host that the plug-in reads.
package org.fenlario.header.host;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class HostAO {
    @Id
    @Column
    private String uuid;

    @Column
    private String name;

    @Column
    private String hypervisorType;

    @Column
    @Enumerated(EnumType.STRING)
    private HostStatus status;

    @Column
    private String managementIp;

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

    public String getHypervisorType() {
        return hypervisorType;
    }

    public void setHypervisorType(String hypervisorType) {
        this.hypervisorType = hypervisorType;
    }

    public HostStatus getStatus() {
        return status;
    }

    public void setStatus(HostStatus status) {
        this.status = status;
    }

    public String getManagementIp() {
        return managementIp;
    }
}
