// Stand-in for the platform (not part of the plug-in): a system tag of a resource.
package org.fenlario.tag;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SystemTagVO")
public class SystemTagVO {
    @Id
    @Column
    private String uuid;

    @Column
    private String resourceUuid;

    @Column
    private String resourceType;

    @Column
    private String tag;

    @Column
    private boolean inherent;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isInherent() {
        return inherent;
    }

    public void setInherent(boolean inherent) {
        this.inherent = inherent;
    }
}
