/*
 * The REST event returned when a resource notification subscription is deleted.
 */
package org.fenlario.zwatch.resnotify;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIDeleteResNotifySubscriptionEvent extends APIEvent {
    public APIDeleteResNotifySubscriptionEvent() {
    }

    public APIDeleteResNotifySubscriptionEvent(String apiId) {
        super(apiId);
    }
}
