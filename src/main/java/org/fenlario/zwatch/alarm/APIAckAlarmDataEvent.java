/*
 * An API event with no payload of its own, marked by RestResponse as a REST reply.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIAckAlarmDataEvent extends APIEvent {

    public APIAckAlarmDataEvent() {
    }

    /**
     * Hands apiId to the APIEvent constructor.
     */
    public APIAckAlarmDataEvent(String apiId) {
        super(apiId);
    }
}
