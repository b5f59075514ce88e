/*
 * An API event with no payload of its own, marked by RestResponse as a REST reply.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIAckEventDataEvent extends APIEvent {

    public APIAckEventDataEvent() {
    }

    /**
     * Hands apiId to the APIEvent constructor.
     */
    public APIAckEventDataEvent(String apiId) {
        super(apiId);
    }
}
