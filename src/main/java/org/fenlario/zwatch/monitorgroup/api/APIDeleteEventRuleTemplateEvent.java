/*
 * Reply event, marked @RestResponse, with no payload beyond what APIEvent holds; its constructor
 * only forwards apiId.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIDeleteEventRuleTemplateEvent extends APIEvent {
    public APIDeleteEventRuleTemplateEvent() {
    }

    public APIDeleteEventRuleTemplateEvent(String apiId) {
        super(apiId);
    }
}
