/*
 * Reply event, marked @RestResponse, carrying one MonitorGroupInventory. The inventory stays null
 * until setInventory is called.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInventory;

@RestResponse
public class APIUpdateMonitorGroupEvent extends APIEvent {
    private MonitorGroupInventory inventory;

    public APIUpdateMonitorGroupEvent() {
    }

    /**
     * Passes apiId up to APIEvent and leaves inventory for setInventory to fill in.
     */
    public APIUpdateMonitorGroupEvent(String apiId) {
        super(apiId);
    }

    public MonitorGroupInventory getInventory() {
        return inventory;
    }

    public void setInventory(MonitorGroupInventory inventory) {
        this.inventory = inventory;
    }
}
