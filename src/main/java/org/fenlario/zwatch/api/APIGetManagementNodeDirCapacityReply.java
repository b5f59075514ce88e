/*
 * Nests its results three levels deep: node uuid, then directory, then a measure name mapped to a
 * Long. The two inner levels have the same shape as the capacities map of
 * GetManagementNodeDirCapacityReply.
 */
package org.fenlario.zwatch.api;

import java.util.Map;

import org.fenlario.header.message.APIReply;

/**
 * Per management node uuid and directory: the total, used and available bytes of its file system.
 */
public class APIGetManagementNodeDirCapacityReply extends APIReply {
    private Map<String, Map<String, Map<String, Long>>> capacities;

    public Map<String, Map<String, Map<String, Long>>> getCapacities() {
        return capacities;
    }

    public void setCapacities(Map<String, Map<String, Map<String, Long>>> capacities) {
        this.capacities = capacities;
    }
}
