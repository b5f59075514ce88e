// Stand-in for the platform (not part of the plug-in): the data classes of the canonical events that "platform event" fires.
package org.fenlario.standin;

import java.util.Map;

import org.fenlario.appliancevm.ApplianceVmStatusChangedData;
import org.fenlario.header.keyprovider.KeyProviderCanonicalEvents;
import org.fenlario.header.storage.cdp.CdpTaskCanonicalEvents;
import org.fenlario.iam2.IAM2CanonicalEvents;
import org.fenlario.kvm.hypervisor.events.ClusterHostHypervisorMismatchData;
import org.fenlario.vmware.VCenterCanonicalEvents;
import org.fenlario.zdfs.ZdfsCanonicalEvents;

/** The platform fires each canonical event with data of one class; other paths get plain JSON values. */
final class CanonicalEventData {
    private static final Map<String, Class<?>> classes = Map.of(
            ClusterHostHypervisorMismatchData.PATH, ClusterHostHypervisorMismatchData.class,
            ApplianceVmStatusChangedData.PATH, ApplianceVmStatusChangedData.class,
            CdpTaskCanonicalEvents.CDP_TASK_FAILED_PATH, CdpTaskCanonicalEvents.CdpTaskFailedData.class,
            CdpTaskCanonicalEvents.CDP_TASK_STATUS_CHANGED_PATH, CdpTaskCanonicalEvents.CdpTaskStatusChangedData.class,
            VCenterCanonicalEvents.HOST_WRONG_DATE_TIME_PATH, VCenterCanonicalEvents.HostWrongDateTimeData.class,
            VCenterCanonicalEvents.RESOURCE_EVENT_PATH, VCenterCanonicalEvents.ResourceEventData.class,
            KeyProviderCanonicalEvents.SERVICE_STATUS_CHANGED_PATH, KeyProviderCanonicalEvents.ServiceStatusChangedData.class,
            KeyProviderCanonicalEvents.CERTIFICATE_STATUS_CHANGED_PATH, KeyProviderCanonicalEvents.CertificateStatusChangedData.class,
            IAM2CanonicalEvents.PROJECT_RETIRE_PATH, IAM2CanonicalEvents.ProjectRetireData.class,
            ZdfsCanonicalEvents.ZDFS_STATUS_CHANGE_PATH, ZdfsCanonicalEvents.ZDFSStatusChangeData.class);

    private CanonicalEventData() {
    }

    static Class<?> of(String path) {
        return classes.getOrDefault(path, Object.class);
    }
}
