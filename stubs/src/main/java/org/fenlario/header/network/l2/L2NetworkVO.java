// Stand-in for the platform (not part of the plug-in): an L2 network, with the columns the plug-in reads.
package org.fenlario.header.network.l2;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "L2NetworkVO")
public class L2NetworkVO {
    @Id
    @Column
    private String uuid;

    @Column
    private String type;
}
