/*
 * Maps each directory to a map from measure name to Long. It is one level shallower than the API
 * reply, which adds node uuids as an outer level.
 */
package org.fenlario.zwatch.api;

import java.util.Map;

import org.fenlario.header.message.MessageReply;

public class GetManagementNodeDirCapacityReply extends MessageReply {
    private Map<String, Map<String, Long>> capacities;

    public Map<String, Map<String, Long>> getCapacities() {
        return capacities;
    }

    public void setCapacities(Map<String, Map<String, Long>> capacities) {
        this.capacities = capacities;
    }
}
