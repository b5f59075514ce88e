/*
 * Completion that the tracking loop hands to each host's sync. Both success and fail first run
 * SetThreadContextAspect's before advice, then AsyncBackupAspect's around advice with a closure
 * over the call's values. The static bodies add CompletionSingleCallAspect's around advice on top
 * of a debug log line that names the host and, on failure, the error details.
 */
package org.fenlario.zwatch.host;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Completion of one host's sync in a tracking run: the result is only logged, the next run tries
 * again.
 */
class HostHwStatusMonitor$Tracker$1 extends Completion {
    final HostHwStatusMonitor$Tracker tracker;
    private final String hostUuid;

    HostHwStatusMonitor$Tracker$1(HostHwStatusMonitor$Tracker tracker, AsyncBackup backup, AsyncBackup[] backups, String hostUuid) {
        // The Tracker passes a null backup and an empty backups array.
        super(backup, backups);
        this.tracker = tracker;
        this.hostUuid = hostUuid;
        // Runs HasThreadContextAspect's after advice on the fully built instance; it pairs with
        // the SetThreadContextAspect advice that success and fail run first.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        // The thread-context advice comes before the backup advice, so everything nested inside
        // runs with the context set.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        // The closure holds only this; on the fail path the error is the one extra value.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new HostHwStatusMonitor$Tracker$1$AjcClosure3(new Object[]{this}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new HostHwStatusMonitor$Tracker$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void success_aroundBody0(HostHwStatusMonitor$Tracker$1 self) {
        HostHwStatusMonitor.logger.debug(String.format("synced host[uuid:%s] hw monitor status", self.hostUuid));
    }

    /**
     * Wraps the logging body in CompletionSingleCallAspect's around advice, using a closure over
     * self.
     */
    static final void success_aroundBody2(HostHwStatusMonitor$Tracker$1 self) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(self,
                new HostHwStatusMonitor$Tracker$1$AjcClosure1(new Object[]{self}));
    }

    static final void fail_aroundBody4(HostHwStatusMonitor$Tracker$1 self, ErrorCode errorCode) {
        // errorCode.getDetails is called without a null check, so fail needs a non-null error.
        HostHwStatusMonitor.logger.debug(String.format("failed to sync host[uuid:%s] hw monitor status, %s", self.hostUuid,
                errorCode.getDetails()));
    }

    static final void fail_aroundBody6(HostHwStatusMonitor$Tracker$1 self, ErrorCode errorCode) {
        // The single-call closure keeps self and errorCode, in that order, as fail_aroundBody4
        // takes them.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(self,
                new HostHwStatusMonitor$Tracker$1$AjcClosure5(new Object[]{self, errorCode}));
    }
}
