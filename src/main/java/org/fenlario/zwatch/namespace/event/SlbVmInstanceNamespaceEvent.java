/*
 * Registers the SLB appliance VM disconnect and connect collectors through ApplianceVmStatusEvent,
 * filtered on the type APPLIANCE_VM_TYPE.
 */
package org.fenlario.zwatch.namespace.event;

import org.fenlario.zwatch.namespace.SlbVmInstanceNamespace;

/**
 * Installs the collectors of SlbVmInstanceNamespace's status events.
 */
public class SlbVmInstanceNamespaceEvent {
    public static final String APPLIANCE_VM_TYPE = "SLB";

    public SlbVmInstanceNamespaceEvent() {
        ApplianceVmStatusEvent.installEventCollectors(APPLIANCE_VM_TYPE,
                SlbVmInstanceNamespace.SlbVmInstanceDisconnected, SlbVmInstanceNamespace.SlbVmInstanceConnected);
    }
}
