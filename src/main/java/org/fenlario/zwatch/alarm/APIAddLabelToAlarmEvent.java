/*
 * Answer to adding a label to an alarm: on success it holds the new label's inventory, returned by
 * the handler's transaction; on failure, such as an unknown operator, it holds only the error.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The added label.
 */
@RestResponse
public class APIAddLabelToAlarmEvent extends APIEvent {
    private AlarmLabelInventory inventory;

    public APIAddLabelToAlarmEvent() {
    }

    public APIAddLabelToAlarmEvent(String apiId) {
        super(apiId);
    }

    public AlarmLabelInventory getInventory() {
        return inventory;
    }

    public void setInventory(AlarmLabelInventory inventory) {
        this.inventory = inventory;
    }
}
