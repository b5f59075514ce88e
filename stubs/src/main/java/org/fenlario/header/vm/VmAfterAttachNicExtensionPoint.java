// Stand-in for the platform (not part of the plug-in): called after a NIC is attached to a VM; the start's 'platform attachNic <JSON>' line calls it.
package org.fenlario.header.vm;

public interface VmAfterAttachNicExtensionPoint {
    void afterAttachNic(VmNicInventory nic);
}
