/*
 * Reply event, marked @RestResponse, carrying one MonitorTemplateInventory. The inventory stays
 * null until setInventory is called.
 */
package org.fenlario.zwatch.monitorgroup.api;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;
import org.fenlario.zwatch.monitorgroup.entity.MonitorTemplateInventory;

@RestResponse
public class APICloneMonitorTemplateEvent extends APIEvent {
    private MonitorTemplateInventory inventory;

    public APICloneMonitorTemplateEvent() {
    }

    /**
     * Forwards apiId to the APIEvent constructor and sets nothing else, so the inventory must
     * still be filled in.
     */
    public APICloneMonitorTemplateEvent(String apiId) {
        super(apiId);
    }

    public MonitorTemplateInventory getInventory() {
        return inventory;
    }

    public void setInventory(MonitorTemplateInventory inventory) {
        this.inventory = inventory;
    }
}
