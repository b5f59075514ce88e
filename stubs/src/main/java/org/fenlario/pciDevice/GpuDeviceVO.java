// Stand-in for the platform (not part of the plug-in): a GPU of a host, with the columns the plug-in reads; a test or the operator puts the rows.
package org.fenlario.pciDevice;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GpuDeviceVO")
public class GpuDeviceVO {
    @Id
    @Column
    private String uuid;

    @Column
    private String deviceId;

    @Column
    private String hostUuid;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
    }
}
