/*
 * An APIEvent with no fields of its own. It is built either empty or from an apiId, which it
 * passes on to APIEvent.
 */
package org.fenlario.zwatch.api;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIPutMetricDataEvent extends APIEvent {

    public APIPutMetricDataEvent() {
    }

    public APIPutMetricDataEvent(String apiId) {
        super(apiId);
    }
}
