/*
 * Answer to a label update: on success the label as stored after the update and refresh; on
 * failure, such as an unknown label uuid or operator, only the error.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The updated label.
 */
@RestResponse
public class APIUpdateAlarmLabelEvent extends APIEvent {
    private AlarmLabelInventory inventory;

    public APIUpdateAlarmLabelEvent() {
    }

    public APIUpdateAlarmLabelEvent(String apiId) {
        super(apiId);
    }

    public AlarmLabelInventory getInventory() {
        return inventory;
    }

    public void setInventory(AlarmLabelInventory inventory) {
        this.inventory = inventory;
    }
}
