// Stand-in for the platform (not part of the plug-in): a PCI device of a VM, with the columns the plug-in reads.
package org.fenlario.pciDevice;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PciDeviceVO")
public class PciDeviceVO {
    @Id
    @Column
    private String uuid;

    @Column
    private String vmInstanceUuid;

    @Column
    @Enumerated(EnumType.STRING)
    private PciDeviceType type;
}
