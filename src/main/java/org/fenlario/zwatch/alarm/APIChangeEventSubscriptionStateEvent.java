/*
 * Answer to enabling or disabling an event subscription, carrying the subscription's inventory;
 * the subscription counterpart of APIChangeAlarmStateEvent.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIChangeEventSubscriptionStateEvent extends APIEvent {
    private EventSubscriptionInventory inventory;

    public APIChangeEventSubscriptionStateEvent() {
    }

    public APIChangeEventSubscriptionStateEvent(String apiId) {
        super(apiId);
    }

    public EventSubscriptionInventory getInventory() {
        return inventory;
    }

    public void setInventory(EventSubscriptionInventory inventory) {
        this.inventory = inventory;
    }
}
