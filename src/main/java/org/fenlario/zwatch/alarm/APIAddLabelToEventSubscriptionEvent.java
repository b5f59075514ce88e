/*
 * Answer to adding a label to an event subscription, carrying the stored label's inventory; the
 * subscription counterpart of APIAddLabelToAlarmEvent.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIAddLabelToEventSubscriptionEvent extends APIEvent {
    private EventSubscriptionLabelInventory inventory;

    public APIAddLabelToEventSubscriptionEvent() {
    }

    public APIAddLabelToEventSubscriptionEvent(String apiId) {
        super(apiId);
    }

    public EventSubscriptionLabelInventory getInventory() {
        return inventory;
    }

    public void setInventory(EventSubscriptionLabelInventory inventory) {
        this.inventory = inventory;
    }
}
