/*
 * API event that reports the outcome of APIChangeActiveAlarmStateMsg; the apiId constructor ties
 * it to that message's id.
 */
package org.fenlario.zwatch.alarm.activealarm.api;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIChangeActiveAlarmStateEvent extends APIEvent {
    public APIChangeActiveAlarmStateEvent() {
    }

    public APIChangeActiveAlarmStateEvent(String apiId) {
        super(apiId);
    }
}
