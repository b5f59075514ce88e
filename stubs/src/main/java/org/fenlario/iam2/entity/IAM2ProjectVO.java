// Stand-in for the platform (not part of the plug-in): an IAM2 project, with the columns the plug-in reads.
package org.fenlario.iam2.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "IAM2ProjectVO")
public class IAM2ProjectVO {
    @Id
    @Column
    private String uuid;

    @Column
    @Enumerated(EnumType.STRING)
    private ProjectState state;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setState(ProjectState state) {
        this.state = state;
    }
}
