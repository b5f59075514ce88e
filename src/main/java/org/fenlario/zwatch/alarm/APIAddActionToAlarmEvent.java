/*
 * Carries the result of adding an action to an alarm back to the caller: on success AlarmBase
 * fills inventory from the reloaded alarm, and on failure it sets only the error.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The alarm with the added action.
 */
@RestResponse
public class APIAddActionToAlarmEvent extends APIEvent {
    private AlarmInventory inventory;

    public APIAddActionToAlarmEvent() {
    }

    /**
     * apiId is the id of the request this event answers; AlarmBase passes msg.getId().
     */
    public APIAddActionToAlarmEvent(String apiId) {
        super(apiId);
    }

    public AlarmInventory getInventory() {
        return inventory;
    }

    public void setInventory(AlarmInventory inventory) {
        this.inventory = inventory;
    }
}
