/*
 * Holds the shared state and step order for a host's hardware status sync. Nine status fields
 * start as Unknown, and setup registers eight flows built with the host uuid. It also registers a
 * done handler, HostHwStatusMonitor$1$9, that writes these fields into the host's status row, and
 * an error handler, HostHwStatusMonitor$1$10.
 */
package org.fenlario.zwatch.host;

import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.host.HwMonitorStatus;

class HostHwStatusMonitor$1 extends ShareFlow {
    /**
     * The fields are package-visible so the nested handlers can read them through their outer
     * reference; a field left unchanged is stored as Unknown when the row is first created.
     */
    HwMonitorStatus cpuStatus = HwMonitorStatus.Unknown;
    HwMonitorStatus memoryStatus = HwMonitorStatus.Unknown;
    HwMonitorStatus diskStatus = HwMonitorStatus.Unknown;
    HwMonitorStatus nicStatus = HwMonitorStatus.Unknown;
    HwMonitorStatus gpuStatus = HwMonitorStatus.Unknown;
    HwMonitorStatus powerSupplyStatus = HwMonitorStatus.Unknown;
    HwMonitorStatus fanStatus = HwMonitorStatus.Unknown;
    HwMonitorStatus raidStatus = HwMonitorStatus.Unknown;
    HwMonitorStatus temperatureStatus = HwMonitorStatus.Unknown;
    final HostHwStatusMonitor monitor;
    private final Completion completion;
    private final String hostUuid;

    HostHwStatusMonitor$1(HostHwStatusMonitor monitor, Completion completion, String hostUuid) {
        this.monitor = monitor;
        this.completion = completion;
        this.hostUuid = hostUuid;
    }

    public void setup() {
        this.flow(new HostHwStatusMonitor$1$1(this, this.hostUuid));
        this.flow(new HostHwStatusMonitor$1$2(this, this.hostUuid));
        this.flow(new HostHwStatusMonitor$1$3(this, this.hostUuid));
        this.flow(new HostHwStatusMonitor$1$4(this, this.hostUuid));
        this.flow(new HostHwStatusMonitor$1$5(this, this.hostUuid));
        this.flow(new HostHwStatusMonitor$1$6(this, this.hostUuid));
        this.flow(new HostHwStatusMonitor$1$7(this, this.hostUuid));
        this.flow(new HostHwStatusMonitor$1$8(this, this.hostUuid));
        // The completion is handed over twice, once as the AsyncBackup backup and once as the
        // completion to report on; the backups array is empty.
        this.done(new HostHwStatusMonitor$1$9(this, this.completion, new AsyncBackup[0], this.hostUuid, this.completion));
        this.error(new HostHwStatusMonitor$1$10(this, this.completion, new AsyncBackup[0], this.hostUuid, this.completion));
    }
}
