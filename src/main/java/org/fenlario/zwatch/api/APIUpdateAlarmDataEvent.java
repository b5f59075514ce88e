/*
 * REST response event that adds no fields to APIEvent; the second constructor passes the API id
 * up.
 */
package org.fenlario.zwatch.api;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIUpdateAlarmDataEvent extends APIEvent {

    public APIUpdateAlarmDataEvent(){

    }

    public APIUpdateAlarmDataEvent(String apiId) {
        super(apiId);
    }
}
