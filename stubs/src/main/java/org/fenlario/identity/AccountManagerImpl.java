// Stand-in for the platform (not part of the plug-in): resource ownership.
package org.fenlario.identity;

import org.fenlario.core.db.SQL;

/** The owner of a resource is the account of its AccountResourceRefVO row (null without one). */
public class AccountManagerImpl implements AccountManager {
    @Override
    public String getOwnerAccountUuidOfResource(String resourceUuid) {
        return SQL.New("select ref.accountUuid from AccountResourceRefVO ref where ref.resourceUuid = :uuid", String.class)
                .param("uuid", resourceUuid).find();
    }
}
