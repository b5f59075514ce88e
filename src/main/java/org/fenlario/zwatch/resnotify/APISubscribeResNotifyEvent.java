/*
 * Answer to a subscribe request, carrying the inventory of the created subscription back to the
 * caller.
 */
package org.fenlario.zwatch.resnotify;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APISubscribeResNotifyEvent extends APIEvent {
    private ResNotifySubscriptionInventory inventory;

    public APISubscribeResNotifyEvent() {
    }

    /**
     * Passes the id of the request being answered up to APIEvent.
     */
    public APISubscribeResNotifyEvent(String apiId) {
        super(apiId);
    }

    public ResNotifySubscriptionInventory getInventory() {
        return inventory;
    }

    public void setInventory(ResNotifySubscriptionInventory inventory) {
        this.inventory = inventory;
    }
}
