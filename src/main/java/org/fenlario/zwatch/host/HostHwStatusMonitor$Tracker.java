/*
 * PeriodicTask that the monitor submits on start: each run gets the host uuids from the query and
 * starts one hardware sync per host through HostHwStatusMonitor.access$2, each with a new
 * Tracker$1.
 */
package org.fenlario.zwatch.host;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.fenlario.core.db.Q;
import org.fenlario.core.thread.PeriodicTask;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.host.HostAO_;
import org.fenlario.header.host.HostStatus;
import org.fenlario.header.host.HostVO;
import org.fenlario.zwatch.ZWatchGlobalProperty;

/**
 * Every ZWatch.hostHwMonitor.interval seconds, syncs the hardware status of each connected host.
 */
class HostHwStatusMonitor$Tracker implements PeriodicTask {
    final HostHwStatusMonitor monitor;

    HostHwStatusMonitor$Tracker(HostHwStatusMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public TimeUnit getTimeUnit() {
        return TimeUnit.SECONDS;
    }

    @Override
    public long getInterval() {
        // The unit comes from getTimeUnit, so this value counts seconds.
        return ZWatchGlobalProperty.HOST_HW_MONITOR_INTERVAL;
    }

    @Override
    public String getName() {
        return "host-hw-status-tracker";
    }

    @Override
    public void run() {
        List<String> hostUuids = Q.New(HostVO.class).select(HostAO_.uuid).eq(HostAO_.status, HostStatus.Connected).listValues();
        for (String hostUuid : hostUuids) {
            // No result is awaited or checked here; a host whose sync fails reports only to its
            // own completion, which logs the failure.
            HostHwStatusMonitor.access$2(monitor, hostUuid, new HostHwStatusMonitor$Tracker$1(this, null, new AsyncBackup[0], hostUuid));
        }
    }
}
