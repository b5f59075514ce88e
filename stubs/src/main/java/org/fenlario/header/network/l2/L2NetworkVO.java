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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
