// Stand-in for the platform (not part of the plug-in): a VM NIC, as the platform hands it to extension points.
package org.fenlario.header.vm;

public class VmNicInventory {
    private String uuid;
    private String vmInstanceUuid;

    public String getUuid() {
        return uuid;
    }

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }
}
