// Stand-in for the platform (not part of the plug-in): a quota of an account (identityUuid), by quota name.
package org.fenlario.header.identity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "QuotaVO")
public class QuotaVO {
    @Id
    @Column
    private String uuid;

    @Column
    private String identityUuid;

    @Column
    private String name;

    @Column(name = "`value`")
    private Long value;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setIdentityUuid(String identityUuid) {
        this.identityUuid = identityUuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Long value) {
        this.value = value;
    }
}
