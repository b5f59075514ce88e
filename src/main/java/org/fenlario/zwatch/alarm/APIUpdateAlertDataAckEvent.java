/*
 * Answer to APIUpdateAlertDataAckMsg, carrying only the request id and any error.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIUpdateAlertDataAckEvent extends APIEvent {

    public APIUpdateAlertDataAckEvent() {
    }

    public APIUpdateAlertDataAckEvent(String apiId) {
        super(apiId);
    }
}
