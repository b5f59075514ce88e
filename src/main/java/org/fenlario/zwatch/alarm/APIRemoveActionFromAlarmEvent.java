/*
 * Answer to removing an action: AlarmBase sets inventory from the reloaded alarm only when a row
 * was deleted; when no action matched, it carries an error instead.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The alarm without the removed action.
 */
@RestResponse
public class APIRemoveActionFromAlarmEvent extends APIEvent {
    private AlarmInventory inventory;

    public APIRemoveActionFromAlarmEvent() {
    }

    public APIRemoveActionFromAlarmEvent(String apiId) {
        super(apiId);
    }

    public AlarmInventory getInventory() {
        return inventory;
    }

    public void setInventory(AlarmInventory inventory) {
        this.inventory = inventory;
    }
}
