/*
 * Flow step that asks for one host's RAID status. run passes the owning task's monitor, the host
 * UUID and a new completion to HostHwStatusMonitor.access$9, and the completion records raidStatus
 * before calling next.
 */
package org.fenlario.zwatch.host;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class HostHwStatusMonitor$1$7 extends NoRollbackFlow {
    String __name__;
    final HostHwStatusMonitor$1 owner;
    private final String hostUuid;

    HostHwStatusMonitor$1$7(HostHwStatusMonitor$1 monitorTask, String hostUuid) {
        this.owner = monitorTask;
        this.hostUuid = hostUuid;
        // For host abc the name is sync-host[abc]-raid-status.
        this.__name__ = String.format("sync-host[%s]-raid-status", hostUuid);
    }

    public void run(FlowTrigger trigger, Map data) {
        HostHwStatusMonitor.access$9(this.owner.monitor, this.hostUuid, new HostHwStatusMonitor$1$7$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
