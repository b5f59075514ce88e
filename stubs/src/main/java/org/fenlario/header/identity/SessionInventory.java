// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.identity;

public class SessionInventory {
    private String accountUuid;

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }
}
