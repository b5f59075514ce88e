// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.identity;

public class AccountConstant {
    public static final String INITIAL_SYSTEM_ADMIN_UUID = "36c27e8ff05c4780bf6d2fa65700f22e";

    public static boolean isAdminPermission(String accountUuid) {
        return INITIAL_SYSTEM_ADMIN_UUID.equals(accountUuid);
    }
}
