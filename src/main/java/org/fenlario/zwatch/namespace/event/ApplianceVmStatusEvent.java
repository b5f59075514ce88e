/*
 * Registers two collectors on the single canonical path of appliance VM status changes, one for
 * each EventFamily passed in. Each collector filters on appliance VM type and status. It returns
 * null to drop a change, or an Event keyed by the appliance VM uuid to record it.
 */
package org.fenlario.zwatch.namespace.event;

import org.fenlario.appliancevm.ApplianceVmStatusChangedData;
import org.fenlario.zwatch.datatype.EventFamily;

/**
 * Turns the platform's status changes of the appliance VMs of one type into the events of their
 * namespace: a disconnect (labelled with its reason) and a reconnect (with the old and new status).
 */
final class ApplianceVmStatusEvent {
    private ApplianceVmStatusEvent() {
    }

    static void installEventCollectors(String applianceVmType, EventFamily disconnected, EventFamily connected) {
        disconnected.onCanonicalEvent(ApplianceVmStatusChangedData.PATH, o -> {
            ApplianceVmStatusChangedData d = (ApplianceVmStatusChangedData) o;
            // Any change whose new status is Disconnected fires, whatever the old status was;
            // other types and statuses are dropped.
            if (!applianceVmType.equals(d.getApplianceVmType()) || !"Disconnected".equals(d.getNewStatus())) {
                return null;
            }
            return new EventFamily.Event(d.getApplianceVmUuid(), d.getReason());
        });
        connected.onCanonicalEvent(ApplianceVmStatusChangedData.PATH, o -> {
            ApplianceVmStatusChangedData d = (ApplianceVmStatusChangedData) o;
            // Only a move from Disconnected to Connected counts, so entering Connected from any
            // other status fires nothing.
            if (!applianceVmType.equals(d.getApplianceVmType()) || !"Disconnected".equals(d.getOldStatus()) || !"Connected".equals(d.getNewStatus())) {
                return null;
            }
            return new EventFamily.Event(d.getApplianceVmUuid(), d.getOldStatus(), d.getNewStatus());
        });
    }
}
