/*
 * Flow step for one host's memory status: run calls HostHwStatusMonitor.access$4 with the host
 * uuid and a HostHwStatusMonitor$1$2$1 completion, which sets memoryStatus and advances the
 * trigger.
 */
package org.fenlario.zwatch.host;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class HostHwStatusMonitor$1$2 extends NoRollbackFlow {
    String __name__;
    final HostHwStatusMonitor$1 outer;
    private final String hostUuid;

    HostHwStatusMonitor$1$2(HostHwStatusMonitor$1 outer, String hostUuid) {
        this.outer = outer;
        this.hostUuid = hostUuid;
        super();
        // For hostUuid "h1" the step name becomes "sync-host[h1]-memory-status".
        __name__ = String.format("sync-host[%s]-memory-status", hostUuid);
    }

    public void run(FlowTrigger trigger, Map data) {
        // The trigger is passed twice, once as the completion's backup and once as the trigger it
        // advances; the backups array is empty.
        HostHwStatusMonitor.access$4(outer.monitor, hostUuid,
                new HostHwStatusMonitor$1$2$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
