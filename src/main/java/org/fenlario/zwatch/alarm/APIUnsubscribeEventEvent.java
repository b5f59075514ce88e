/*
 * REST response event for unsubscribing from an event.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIUnsubscribeEventEvent extends APIEvent {
    public APIUnsubscribeEventEvent() {
        super();
    }

    /**
     * Passes the API id to the APIEvent base.
     */
    public APIUnsubscribeEventEvent(String apiId) {
        super(apiId);
    }
}
