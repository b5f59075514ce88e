/*
 * Registers the OVN appliance VM disconnect and connect collectors through ApplianceVmStatusEvent,
 * filtered on the type APPLIANCE_VM_TYPE.
 */
package org.fenlario.zwatch.namespace.event;

import org.fenlario.zwatch.namespace.OvnVmInstanceNamespace;

/**
 * Installs the collectors of OvnVmInstanceNamespace's status events.
 */
public class OvnVmInstanceNamespaceEvent {
    public static final String APPLIANCE_VM_TYPE = "OVN";

    public OvnVmInstanceNamespaceEvent() {
        ApplianceVmStatusEvent.installEventCollectors(APPLIANCE_VM_TYPE,
                OvnVmInstanceNamespace.OvnVmInstanceDisconnected, OvnVmInstanceNamespace.OvnVmInstanceConnected);
    }
}
