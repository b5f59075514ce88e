/*
 * REST response event for removing a label from an event subscription.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIRemoveLabelFromEventSubscriptionEvent extends APIEvent {
    public APIRemoveLabelFromEventSubscriptionEvent() {
        super();
    }

    /**
     * Passes the given API id to the APIEvent base.
     */
    public APIRemoveLabelFromEventSubscriptionEvent(String apiId) {
        super(apiId);
    }
}
