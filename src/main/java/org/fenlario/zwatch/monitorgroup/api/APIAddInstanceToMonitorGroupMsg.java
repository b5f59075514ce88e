/*
 * Request naming a monitor group and one resource by uuid, as two plain String fields with no
 * checks or defaults.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIMessage;

/**
 * Adds a resource to a monitor group.
 */
public class APIAddInstanceToMonitorGroupMsg extends APIMessage {
    /**
     * Both uuids start null, and the message itself does not require either one to be set.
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
