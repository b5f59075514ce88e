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
}
