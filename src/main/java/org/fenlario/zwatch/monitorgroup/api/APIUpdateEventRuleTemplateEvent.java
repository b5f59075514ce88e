/*
 * Reply event, marked @RestResponse, carrying one EventRuleTemplateInventory. The inventory is
 * null until setInventory is called.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;
import org.fenlario.zwatch.monitorgroup.entity.EventRuleTemplateInventory;

@RestResponse
public class APIUpdateEventRuleTemplateEvent extends APIEvent {
    private EventRuleTemplateInventory inventory;

    public APIUpdateEventRuleTemplateEvent() {
    }

    /**
     * Forwards apiId to the APIEvent constructor, and the inventory still has to be set through
     * setInventory.
     */
    public APIUpdateEventRuleTemplateEvent(String apiId) {
        super(apiId);
    }

    public EventRuleTemplateInventory getInventory() {
        return inventory;
    }

    public void setInventory(EventRuleTemplateInventory inventory) {
        this.inventory = inventory;
    }
}
