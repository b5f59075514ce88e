// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.managementnode;

public class ManagementNodeInventory {
    private String uuid;
    private String hostName;

    public String getUuid() {
        return uuid;
    }

    public String getHostName() {
        return hostName;
    }
}
