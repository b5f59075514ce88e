/*
 * Reply event, marked @RestResponse, with no payload of its own; its constructor only hands apiId
 * to APIEvent.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIRemoveInstanceFromMonitorGroupEvent extends APIEvent {
    public APIRemoveInstanceFromMonitorGroupEvent() {
    }

    public APIRemoveInstanceFromMonitorGroupEvent(String apiId) {
        super(apiId);
    }
}
