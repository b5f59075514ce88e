/*
 * Request naming a monitor group and the resource to take out of it, using two plain String uuids
 * with no checks.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIMessage;

/**
 * Removes a resource from a monitor group.
 */
public class APIRemoveInstanceFromMonitorGroupMsg extends APIMessage {
    /**
     * Both uuids stay null until set, and this class does not require either one.
     */
    private String groupUuid;
    private String instanceUuid;

    public String getGroupUuid() {
        return groupUuid;
    }

    public void setGroupUuid(String groupUuid) {
        this.groupUuid = groupUuid;
    }

    public String getInstanceUuid() {
        return instanceUuid;
    }

    public void setInstanceUuid(String instanceUuid) {
        this.instanceUuid = instanceUuid;
    }
}
