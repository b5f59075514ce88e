// Stand-in for the platform (not part of the plug-in): a management node row.
package org.fenlario.header.managementnode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ManagementNodeVO")
public class ManagementNodeVO {
    @Id
    @Column
    private String uuid;

    @Column
    private String hostName;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }
}
