// Stand-in for the platform (not part of the plug-in): a volume backup, with the columns the plug-in reads.
package org.fenlario.header.storage.backup;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "VolumeBackupVO")
public class VolumeBackupVO {
    @Id
    @Column
    private String uuid;

    @Column
    private Long size;
}
