/*
 * Answer to APIUpdateAlarmMsg; AlarmBase creates it with the request id and hands it to the
 * callback of the UpdateAlarmMsg it sends.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The updated alarm.
 */
@RestResponse
public class APIUpdateAlarmEvent extends APIEvent {
    private AlarmInventory inventory;

    public APIUpdateAlarmEvent() {
    }

    public APIUpdateAlarmEvent(String apiId) {
        super(apiId);
    }

    public AlarmInventory getInventory() {
        return inventory;
    }

    public void setInventory(AlarmInventory inventory) {
        this.inventory = inventory;
    }
}
