/*
 * Finishes the hardware status sync for one host after the shared flow's steps have run. It reads
 * the nine statuses held on the enclosing HostHwStatusMonitor$1, inserts or updates the host's
 * HostHwMonitorStatusVO row through the monitor's dbf, and then reports success on the completion.
 * handle first runs a thread-context before advice, then the AsyncBackupAspect around advice, and
 * only then does doHandle do the database work.
 */
package org.fenlario.zwatch.host;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.db.Q;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.host.HostHwMonitorStatusVO;
import org.fenlario.header.host.HostHwMonitorStatusVO_;

class HostHwStatusMonitor$1$9 extends FlowDoneHandler {
    /**
     * Enclosing flow whose status fields doHandle reads through this reference, so they are read
     * when doHandle runs, not when this handler is built.
     */
    final HostHwStatusMonitor$1 outer;
    private final String hostUuid;
    private final Completion completion;

    /**
     * backup and backups go to FlowDoneHandler, and the HasThreadContextAspect after advice runs
     * last, once every field is set.
     */
    HostHwStatusMonitor$1$9(HostHwStatusMonitor$1 outer, AsyncBackup backup, AsyncBackup[] backups, String hostUuid, Completion completion) {
        super(backup, backups);
        this.outer = outer;
        this.hostUuid = hostUuid;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(Map data) {
        // Thread-context advice runs before the arguments are packed; args[0] is this handler and
        // args[1] the flow data map, which doHandle receives but never reads.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = data;
        // the actual work runs in doHandle through the async backup advice
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new HostHwStatusMonitor$1$9$AjcClosure1(args));
    }

    // creates the status record, or writes back only the collected statuses that changed
    static final void doHandle(HostHwStatusMonitor$1$9 self, Map data) {
        boolean update = false;
        // Looks the row up by host uuid; null means this host has no row yet.
        HostHwMonitorStatusVO statusVO = Q.New(HostHwMonitorStatusVO.class).eq(HostHwMonitorStatusVO_.uuid, self.hostUuid).find();
        // First sync: every status, including one that is null or still Unknown, is copied as it
        // is into the new row.
        if (statusVO == null) {
            statusVO = new HostHwMonitorStatusVO();
            statusVO.setUuid(self.hostUuid);
            statusVO.setCpuStatus(self.outer.cpuStatus);
            statusVO.setDiskStatus(self.outer.diskStatus);
            statusVO.setMemoryStatus(self.outer.memoryStatus);
            statusVO.setPowerSupplyStatus(self.outer.powerSupplyStatus);
            statusVO.setRaidStatus(self.outer.raidStatus);
            statusVO.setTemperatureStatus(self.outer.temperatureStatus);
            statusVO.setFanStatus(self.outer.fanStatus);
            statusVO.setGpuStatus(self.outer.gpuStatus);
            statusVO.setNicStatus(self.outer.nicStatus);
            self.outer.monitor.dbf.persist(statusVO);
            // Returning right after persist keeps the change checks below from running on a fresh
            // row.
            self.completion.success();
            return;
        }
        // Each check skips a null collected status, so the stored value stays, and compares by
        // reference. Example: stored cpu is Unknown and the collected value is a different
        // non-null one, so it is set and update becomes true.
        if (self.outer.cpuStatus != null && statusVO.getCpuStatus() != self.outer.cpuStatus) {
            statusVO.setCpuStatus(self.outer.cpuStatus);
            update = true;
        }
        if (self.outer.memoryStatus != null && statusVO.getMemoryStatus() != self.outer.memoryStatus) {
            statusVO.setMemoryStatus(self.outer.memoryStatus);
            update = true;
        }
        if (self.outer.diskStatus != null && statusVO.getDiskStatus() != self.outer.diskStatus) {
            statusVO.setDiskStatus(self.outer.diskStatus);
            update = true;
        }
        if (self.outer.powerSupplyStatus != null && statusVO.getPowerSupplyStatus() != self.outer.powerSupplyStatus) {
            statusVO.setPowerSupplyStatus(self.outer.powerSupplyStatus);
            update = true;
        }
        if (self.outer.raidStatus != null && statusVO.getRaidStatus() != self.outer.raidStatus) {
            statusVO.setRaidStatus(self.outer.raidStatus);
            update = true;
        }
        if (self.outer.temperatureStatus != null && statusVO.getTemperatureStatus() != self.outer.temperatureStatus) {
            statusVO.setTemperatureStatus(self.outer.temperatureStatus);
            update = true;
        }
        if (self.outer.fanStatus != null && statusVO.getFanStatus() != self.outer.fanStatus) {
            statusVO.setFanStatus(self.outer.fanStatus);
            update = true;
        }
        if (self.outer.gpuStatus != null && statusVO.getGpuStatus() != self.outer.gpuStatus) {
            statusVO.setGpuStatus(self.outer.gpuStatus);
            update = true;
        }
        if (self.outer.nicStatus != null && statusVO.getNicStatus() != self.outer.nicStatus) {
            statusVO.setNicStatus(self.outer.nicStatus);
            update = true;
        }
        // One update call covers any number of changed fields; with no change nothing is written,
        // yet success is still reported below.
        if (update) {
            self.outer.monitor.dbf.update(statusVO);
        }
        self.completion.success();
    }
}
