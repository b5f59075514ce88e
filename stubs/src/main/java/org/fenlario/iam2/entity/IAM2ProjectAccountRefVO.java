// Stand-in for the platform (not part of the plug-in): the account of an IAM2 project.
package org.fenlario.iam2.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "IAM2ProjectAccountRefVO")
public class IAM2ProjectAccountRefVO {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column
    private Long id;

    @Column
    private String accountUuid;

    @Column
    private String projectUuid;

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public void setProjectUuid(String projectUuid) {
        this.projectUuid = projectUuid;
    }
}
