/*
 * Flow step that asks the monitor for one host's GPU status; the completion it creates decides
 * whether the flow advances or fails.
 */
package org.fenlario.zwatch.host;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class HostHwStatusMonitor$1$4 extends NoRollbackFlow {
    String __name__;
    final HostHwStatusMonitor$1 outer;
    private final String hostUuid;

    HostHwStatusMonitor$1$4(HostHwStatusMonitor$1 outer, String hostUuid) {
        this.outer = outer;
        this.hostUuid = hostUuid;
        // For host uuid abc the step name becomes sync-host[abc]-gpu-status.
        this.__name__ = String.format("sync-host[%s]-gpu-status", hostUuid);
    }

    /**
     * The map argument is ignored.
     */
    public void run(FlowTrigger flowTrigger, Map map) {
        HostHwStatusMonitor.access$6(this.outer.monitor, this.hostUuid, new HostHwStatusMonitor$1$4$1(this, flowTrigger, new AsyncBackup[0], flowTrigger));
    }
}
