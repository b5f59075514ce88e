/*
 * The per-node counterpart of APIGetManagementNodeDirCapacityMsg. It adds the uuid of the one
 * management node to ask, and as a NeedReplyMessage it expects an answer.
 */
package org.fenlario.zwatch.api;

import java.util.List;

import org.fenlario.header.message.NeedReplyMessage;

public class GetManagementNodeDirCapacityMsg extends NeedReplyMessage {
    private String managementNodeUuid;
    private List<String> dirs;

    public String getManagementNodeUuid() {
        return managementNodeUuid;
    }

    public void setManagementNodeUuid(String managementNodeUuid) {
        this.managementNodeUuid = managementNodeUuid;
    }

    public List<String> getDirs() {
        return dirs;
    }

    public void setDirs(List<String> dirs) {
        this.dirs = dirs;
    }
}
