// Stand-in for the platform (not part of the plug-in): an image, with the columns the plug-in reads.
package org.fenlario.header.image;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ImageVO")
public class ImageVO {
    @Id
    @Column
    private String uuid;

    @Column
    private Long actualSize;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getActualSize() {
        return actualSize;
    }

    public void setActualSize(Long actualSize) {
        this.actualSize = actualSize;
    }
}
