// Stand-in for the platform (not part of the plug-in): the management node's lifecycle.
package org.fenlario.portal.managementnode;

import org.fenlario.header.exception.CloudRuntimeException;

/** The node is the boot: quitting fails it with the reason. */
public class ManagementNodeManagerImpl implements ManagementNodeManager {
    @Override
    public void quit(String reason) {
        throw new CloudRuntimeException(String.format("management node quits: %s", reason));
    }
}
