// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.managementnode;

public interface ManagementNodeChangeListener {
    void nodeJoin(ManagementNodeInventory inv);

    void nodeLeft(ManagementNodeInventory inv);

    void iJoin(ManagementNodeInventory inv);

    void iAmDead(ManagementNodeInventory inv);
}
