/*
 * Registers the two CDP task collectors when constructed. Each maps its canonical event to an
 * Event keyed by the CDP task uuid, with the error as the only value.
 */
package org.fenlario.zwatch.namespace.event;

import org.fenlario.header.storage.cdp.CdpTaskCanonicalEvents;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.namespace.CdpTaskNamespace;

/**
 * Installs the collectors of CdpTaskNamespace's events: a failed task, and a status change that
 * was not asked for (one that carries an error).
 */
public class CdpTaskNamespaceEvent {
    public CdpTaskNamespaceEvent() {
        CdpTaskNamespace.CdpTaskFailed.onCanonicalEvent(CdpTaskCanonicalEvents.CDP_TASK_FAILED_PATH, data -> {
            CdpTaskCanonicalEvents.CdpTaskFailedData d = (CdpTaskCanonicalEvents.CdpTaskFailedData) data;
            return new EventFamily.Event(d.cdpTaskUuid, d.error);
        });
        CdpTaskNamespace.CdpTaskStatusAbnormallyChanged.onCanonicalEvent(CdpTaskCanonicalEvents.CDP_TASK_STATUS_CHANGED_PATH, data -> {
            CdpTaskCanonicalEvents.CdpTaskStatusChangedData d = (CdpTaskCanonicalEvents.CdpTaskStatusChangedData) data;
            // A status change with a null error returns null and is dropped, so only changes that
            // carry an error become events.
            return d.error == null ? null : new EventFamily.Event(d.cdpTaskUuid, d.error);
        });
    }
}
