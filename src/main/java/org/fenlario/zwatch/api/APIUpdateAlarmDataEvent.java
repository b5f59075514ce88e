package org.fenlario.zwatch.api;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIUpdateAlarmDataEvent extends APIEvent {

    /**
     * No-arg constructor leaves the API id unset; the other constructor passes it to APIEvent.
     */
    public APIUpdateAlarmDataEvent(){

    }

    public APIUpdateAlarmDataEvent(String apiId) {
        super(apiId);
    }
}
