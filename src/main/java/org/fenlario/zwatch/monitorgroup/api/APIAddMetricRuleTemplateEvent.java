/*
 * Reply event, marked @RestResponse, that carries one MetricRuleTemplateInventory. The inventory
 * stays null until setInventory is called.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;
import org.fenlario.zwatch.monitorgroup.entity.MetricRuleTemplateInventory;

@RestResponse
public class APIAddMetricRuleTemplateEvent extends APIEvent {
    private MetricRuleTemplateInventory inventory;

    public APIAddMetricRuleTemplateEvent() {
    }

    /**
     * Hands apiId to the APIEvent constructor and sets nothing else, so inventory is still null at
     * this point.
     */
    public APIAddMetricRuleTemplateEvent(String apiId) {
        super(apiId);
    }

    public MetricRuleTemplateInventory getInventory() {
        return inventory;
    }

    public void setInventory(MetricRuleTemplateInventory inventory) {
        this.inventory = inventory;
    }
}
