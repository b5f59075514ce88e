/*
 * REST response event for removing an action from an event subscription.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIRemoveActionFromEventSubscriptionEvent extends APIEvent {
    public APIRemoveActionFromEventSubscriptionEvent() {
        super();
    }

    /**
     * Passes the given API id to the APIEvent base.
     */
    public APIRemoveActionFromEventSubscriptionEvent(String apiId) {
        super(apiId);
    }
}
