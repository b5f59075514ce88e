/*
 * Carries no data; AlarmBase publishes it after the removal transaction and the rule rebuild, with
 * no error set.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * Answers APIRemoveLabelFromAlarmMsg.
 */
@RestResponse
public class APIRemoveLabelFromAlarmEvent extends APIEvent {

    public APIRemoveLabelFromAlarmEvent() {
    }

    public APIRemoveLabelFromAlarmEvent(String apiId) {
        super(apiId);
    }
}
