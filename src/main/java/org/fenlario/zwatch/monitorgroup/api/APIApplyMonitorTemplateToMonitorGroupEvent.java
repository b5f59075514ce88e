/*
 * Reply event, marked @RestResponse, that returns one MonitorGroupTemplateRefInventory. The
 * inventory is null until setInventory is called.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupTemplateRefInventory;

@RestResponse
public class APIApplyMonitorTemplateToMonitorGroupEvent extends APIEvent {
    private MonitorGroupTemplateRefInventory inventory;

    public APIApplyMonitorTemplateToMonitorGroupEvent() {
    }

    /**
     * Forwards apiId to the APIEvent constructor, which the no-argument form does not do, but
     * neither constructor sets inventory.
     */
    public APIApplyMonitorTemplateToMonitorGroupEvent(String apiId) {
        super(apiId);
    }

    public MonitorGroupTemplateRefInventory getInventory() {
        return inventory;
    }

    public void setInventory(MonitorGroupTemplateRefInventory inventory) {
        this.inventory = inventory;
    }
}
