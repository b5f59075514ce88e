// Stand-in for the platform (not part of the plug-in): which account owns a resource.
package org.fenlario.header.identity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** One row per resource: a resource has one owner. */
@Entity
@Table(name = "AccountResourceRefVO")
public class AccountResourceRefVO {
    @Id
    @Column
    private String resourceUuid;

    @Column
    private String accountUuid;

    @Column
    private String resourceType;

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
