/*
 * An APIEvent with no fields of its own. It is built either empty or from an apiId, which it
 * passes on to APIEvent.
 */
package org.fenlario.zwatch.api;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIDeleteMetricDataEvent extends APIEvent {

    public APIDeleteMetricDataEvent() {
    }

    public APIDeleteMetricDataEvent(String apiId) {
        super(apiId);
    }
}
