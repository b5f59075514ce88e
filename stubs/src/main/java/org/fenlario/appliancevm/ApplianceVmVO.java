// Stand-in for the platform (not part of the plug-in): an appliance VM (SLB, OVN controller, ...); the VMs themselves are not rebuilt, a test or the operator puts the rows.
package org.fenlario.appliancevm;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ApplianceVmVO")
public class ApplianceVmVO {
    @Id
    @Column
    private String uuid;

    @Column
    private String name;

    @Column
    private String applianceVmType;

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

    public void setApplianceVmType(String applianceVmType) {
        this.applianceVmType = applianceVmType;
    }
}
