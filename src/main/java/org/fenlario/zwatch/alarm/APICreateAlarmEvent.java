/*
 * Answer to APICreateAlarmMsg, holding the created alarm's inventory under the request's apiId.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The created alarm.
 */
@RestResponse
public class APICreateAlarmEvent extends APIEvent {
    private AlarmInventory inventory;

    public APICreateAlarmEvent() {
    }

    public APICreateAlarmEvent(String apiId) {
        super(apiId);
    }

    public AlarmInventory getInventory() {
        return inventory;
    }

    public void setInventory(AlarmInventory inventory) {
        this.inventory = inventory;
    }
}
