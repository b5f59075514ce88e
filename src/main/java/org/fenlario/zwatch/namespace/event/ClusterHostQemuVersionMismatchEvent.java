/*
 * Turns canonical hypervisor-mismatch notifications into EventFamily events that carry the cluster
 * UUID and host count, once installEventCollector has registered collect under the
 * "cluster/hypervisor/mismatch" path.
 */
package org.fenlario.zwatch.namespace.event;

import org.fenlario.kvm.hypervisor.events.ClusterHostHypervisorMismatchData;
import org.fenlario.zwatch.datatype.EventFamily;

public class ClusterHostQemuVersionMismatchEvent {

    private ClusterHostQemuVersionMismatchEvent() {}

    public static void installEventCollector(EventFamily eventFamily) {
        eventFamily.onCanonicalEvent("cluster/hypervisor/mismatch", ClusterHostQemuVersionMismatchEvent::collect);
    }

    /**
     * For now, we only pay attention to qemu-kvm events
     */
    private static EventFamily.Event collect(Object canonicalEvent) {
        // The cast throws ClassCastException if the registered path ever delivers another payload
        // type.
        ClusterHostHypervisorMismatchData data = (ClusterHostHypervisorMismatchData) canonicalEvent;
        if (!"qemu-kvm".equals(data.getHypervisorType())) {
            return null;
        }

        // The host count is sent as a decimal string, so 3 hosts become "3".
        return new EventFamily.Event(data.getClusterUuid(), Integer.toString(data.getHostCount()));
    }
}
