/*
 * Carries no data; AlarmBase publishes it after deleting the alarm with its labels, actions and
 * owner reference.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * Answers APIDeleteAlarmMsg.
 */
@RestResponse
public class APIDeleteAlarmEvent extends APIEvent {

    public APIDeleteAlarmEvent() {
    }

    public APIDeleteAlarmEvent(String apiId) {
        super(apiId);
    }
}
