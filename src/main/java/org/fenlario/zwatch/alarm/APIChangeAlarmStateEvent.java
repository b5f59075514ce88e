/*
 * Answer to an enable or disable request on an alarm; AlarmBase creates it with the request id and
 * hands it to the callback of the ChangeAlarmStateMsg it sends.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The alarm in its new state.
 */
@RestResponse
public class APIChangeAlarmStateEvent extends APIEvent {
    private AlarmInventory inventory;

    public APIChangeAlarmStateEvent() {
    }

    public APIChangeAlarmStateEvent(String apiId) {
        super(apiId);
    }

    public AlarmInventory getInventory() {
        return inventory;
    }

    public void setInventory(AlarmInventory inventory) {
        this.inventory = inventory;
    }
}
