/*
 * Error handler for the host sync flow: handle logs a warning naming the host uuid and the error
 * details, then fails the completion it was built with. handle first runs the thread-context
 * before advice, then passes a three-slot array of handler, error and data to the async-backup
 * around advice through AjcClosure1. That closure's run calls the real body handle_aroundBody0.
 * Unlike the step completions, handle has no single-call layer around its body.
 */
package org.fenlario.zwatch.host;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class HostHwStatusMonitor$1$10 extends FlowErrorHandler {
    final HostHwStatusMonitor$1 outer;
    private final String hostUuid;
    /**
     * Completion supplied by the caller; handle_aroundBody0 fails it with the same ErrorCode the
     * flow reported, so the caller sees that error.
     */
    private final Completion completion;

    HostHwStatusMonitor$1$10(HostHwStatusMonitor$1 outer, AsyncBackup backup, AsyncBackup[] backups, String hostUuid,
            Completion completion) {
        this.outer = outer;
        this.hostUuid = hostUuid;
        this.completion = completion;
        super(backup, backups);
        // The thread-context after advice runs once the fields and super state are set, as in the
        // step completions.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = errCode;
        args[2] = data;
        // Only the async-backup advice wraps the body here, so handle_aroundBody0 is reached
        // directly from AjcClosure1.
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new HostHwStatusMonitor$1$10$AjcClosure1(args));
    }

    static final void handle_aroundBody0(HostHwStatusMonitor$1$10 self, ErrorCode errCode, Map data) {
        // For uuid "h1" and details "timeout" the warning reads "failed to sync host[uuid:h1] hw
        // monitor, timeout".
        HostHwStatusMonitor.logger.warn(String.format("failed to sync host[uuid:%s] hw monitor, %s",
                self.hostUuid, errCode.getDetails()));
        // Logging comes first, so the warning is written before any work that the completion's
        // fail starts.
        self.completion.fail(errCode);
    }
}
