/*
 * Reply event, marked @RestResponse, with no payload beyond what APIEvent holds; its constructor
 * only forwards apiId.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIDeleteMetricRuleTemplateEvent extends APIEvent {
    public APIDeleteMetricRuleTemplateEvent() {
    }

    public APIDeleteMetricRuleTemplateEvent(String apiId) {
        super(apiId);
    }
}
