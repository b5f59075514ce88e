// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.identity;

public interface AccountManager {
    String getOwnerAccountUuidOfResource(String resourceUuid);
}
