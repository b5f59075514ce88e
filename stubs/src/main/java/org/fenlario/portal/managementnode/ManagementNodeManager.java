// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.portal.managementnode;

public interface ManagementNodeManager {
    void quit(String reason);
}
