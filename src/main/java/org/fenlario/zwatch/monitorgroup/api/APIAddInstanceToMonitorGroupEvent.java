/*
 * Reply event, marked @RestResponse, carrying one MonitorGroupInstanceInventory. The field stays
 * null until setInventory fills it.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceInventory;

@RestResponse
public class APIAddInstanceToMonitorGroupEvent extends APIEvent {
    private MonitorGroupInstanceInventory inventory;

    public APIAddInstanceToMonitorGroupEvent() {
    }

    /**
     * Only forwards apiId to APIEvent and leaves the inventory for setInventory to fill in.
     */
    public APIAddInstanceToMonitorGroupEvent(String apiId) {
        super(apiId);
    }

    public MonitorGroupInstanceInventory getInventory() {
        return inventory;
    }

    public void setInventory(MonitorGroupInstanceInventory inventory) {
        this.inventory = inventory;
    }
}
