// Stand-in for the platform (not part of the plug-in): the data classes of the canonical events that "platform event" fires.
package org.fenlario.standin;

import java.util.Map;

import org.fenlario.appliancevm.ApplianceVmStatusChangedData;
import org.fenlario.kvm.hypervisor.events.ClusterHostHypervisorMismatchData;

/** The platform fires each canonical event with data of one class; other paths get plain JSON values. */
final class CanonicalEventData {
    private static final Map<String, Class<?>> classes = Map.of(
            ClusterHostHypervisorMismatchData.PATH, ClusterHostHypervisorMismatchData.class,
            ApplianceVmStatusChangedData.PATH, ApplianceVmStatusChangedData.class);

    private CanonicalEventData() {
    }

    static Class<?> of(String path) {
        return classes.getOrDefault(path, Object.class);
    }
}
