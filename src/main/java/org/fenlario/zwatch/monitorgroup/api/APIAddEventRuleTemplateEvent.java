/*
 * Reply event, marked @RestResponse, that carries one EventRuleTemplateInventory back to the
 * caller. The inventory stays null until setInventory is called.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;
import org.fenlario.zwatch.monitorgroup.entity.EventRuleTemplateInventory;

@RestResponse
public class APIAddEventRuleTemplateEvent extends APIEvent {
    private EventRuleTemplateInventory inventory;

    public APIAddEventRuleTemplateEvent() {
    }

    /**
     * Hands apiId to the APIEvent constructor and sets nothing else, so inventory is still null at
     * this point.
     */
    public APIAddEventRuleTemplateEvent(String apiId) {
        super(apiId);
    }

    public EventRuleTemplateInventory getInventory() {
        return inventory;
    }

    public void setInventory(EventRuleTemplateInventory inventory) {
        this.inventory = inventory;
    }
}
