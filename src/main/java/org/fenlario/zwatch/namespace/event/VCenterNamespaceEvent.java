/*
 * Registers two collectors when constructed. One fires a host clock event keyed by the host uuid.
 * The other fires a resource event keyed by the resource uuid, carrying description, severity,
 * time, target and user in that order.
 */
package org.fenlario.zwatch.namespace.event;

import org.fenlario.vmware.VCenterCanonicalEvents;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.namespace.VCenterNamespace;

/**
 * Installs the collectors of VCenterNamespace's events: a host whose clock is off, and the events
 * vCenter reports on its resources.
 */
public class VCenterNamespaceEvent {
    public VCenterNamespaceEvent() {
        VCenterNamespace.VCenterHostWrongDateTime.onCanonicalEvent(VCenterCanonicalEvents.HOST_WRONG_DATE_TIME_PATH, data -> {
            VCenterCanonicalEvents.HostWrongDateTimeData d = (VCenterCanonicalEvents.HostWrongDateTimeData) data;
            // timeDifferenceInHour is turned into a string with String.valueOf before it becomes
            // the event's only value.
            return new EventFamily.Event(d.hostUuid, String.valueOf(d.timeDifferenceInHour));
        });
        VCenterNamespace.VCenterResourceEvent.onCanonicalEvent(VCenterCanonicalEvents.RESOURCE_EVENT_PATH, data -> {
            VCenterCanonicalEvents.ResourceEventData d = (VCenterCanonicalEvents.ResourceEventData) data;
            return new EventFamily.Event(d.resourceUuid, d.description, d.severity, d.time, d.target, d.user);
        });
    }
}
