/*
 * Holds only the list of directory paths. Unlike GetManagementNodeDirCapacityMsg, it names no
 * single management node.
 */
package org.fenlario.zwatch.api;

import java.util.List;

import org.fenlario.header.message.APIMessage;

/**
 * Capacity of the given directories on every management node.
 */
public class APIGetManagementNodeDirCapacityMsg extends APIMessage {
    private List<String> dirs;

    public List<String> getDirs() {
        return dirs;
    }

    public void setDirs(List<String> dirs) {
        this.dirs = dirs;
    }
}
