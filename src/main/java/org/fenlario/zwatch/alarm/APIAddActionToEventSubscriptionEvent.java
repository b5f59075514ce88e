/*
 * Answer to adding an action to an event subscription, carrying the subscription's inventory; it
 * is the subscription counterpart of APIAddActionToAlarmEvent.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIAddActionToEventSubscriptionEvent extends APIEvent {
    private EventSubscriptionInventory inventory;

    public APIAddActionToEventSubscriptionEvent() {
    }

    /**
     * apiId ties the event to the id of the request it answers.
     */
    public APIAddActionToEventSubscriptionEvent(String apiId) {
        super(apiId);
    }

    public EventSubscriptionInventory getInventory() {
        return inventory;
    }

    public void setInventory(EventSubscriptionInventory inventory) {
        this.inventory = inventory;
    }
}
