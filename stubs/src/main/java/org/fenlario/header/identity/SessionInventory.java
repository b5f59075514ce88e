// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.identity;

public class SessionInventory {
    private String accountUuid;
    private String userUuid;

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
