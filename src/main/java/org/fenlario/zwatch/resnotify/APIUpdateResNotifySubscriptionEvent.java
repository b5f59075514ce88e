/*
 * Answer to an update request, carrying the subscription's inventory back to the caller.
 */
package org.fenlario.zwatch.resnotify;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIUpdateResNotifySubscriptionEvent extends APIEvent {
    private ResNotifySubscriptionInventory inventory;

    public APIUpdateResNotifySubscriptionEvent() {
    }

    /**
     * Passes the id of the request being answered up to APIEvent.
     */
    public APIUpdateResNotifySubscriptionEvent(String apiId) {
        super(apiId);
    }

    public ResNotifySubscriptionInventory getInventory() {
        return inventory;
    }

    public void setInventory(ResNotifySubscriptionInventory inventory) {
        this.inventory = inventory;
    }
}
