/*
 * Turns one host's asynchronous disk sample list into a single Boolean for an outer completion.
 * Each call to success or fail first runs the thread-context before advice. It then passes a
 * closure to the async-backup around advice, and that closure calls notifySuccess or
 * notifyFailure. Those wrap reportSuccess or logFailure in a second around advice. A failure is
 * logged and handed on as success(null), the same answer an empty sample list gives, so the outer
 * completion is never failed from here.
 */
package org.fenlario.zwatch.host;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class DiskStatusCompletion extends ReturnValueCompletion<List<Double>> {
    final HostHwStatusMonitor monitor;
    /**
     * Raw completion that is given Boolean.TRUE, Boolean.FALSE or null.
     */
    private final ReturnValueCompletion completion;
    private final String hostUuid;

    DiskStatusCompletion(HostHwStatusMonitor monitor, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion, String hostUuid) {
        super(backup, backups);
        this.monitor = monitor;
        this.completion = completion;
        this.hostUuid = hostUuid;
        // Runs after every field is assigned, so the advice receives a fully built object.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(List<Double> returnValue) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new DiskStatusCompletionSuccessClosure(new Object[]{this, returnValue}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        // Mirrors success: the closure array holds this at index 0 and the error code at index 1,
        // where the closure reads it back as state[1].
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new DiskStatusCompletionFailureClosure(new Object[]{this, errorCode}));
    }


    // reports true when all samples are zero, null when there are no samples
    static final void reportSuccess(DiskStatusCompletion self, List returnValue) {
        // Both a null list and an empty list end here, before any element is looked at.
        if (returnValue == null || returnValue.isEmpty()) {
            self.completion.success(null);
        } else {
            // Example: [0.0, 0.0] makes anyMatch false, so true is reported, and [0.0, 4.2]
            // reports false. A -0.0 sample counts as zero and NaN counts as non-zero. A null
            // element fails when it is unboxed.
            self.completion.success(!returnValue.stream().anyMatch((v) -> {
                return (Double) v != 0.0;
            }));
        }
    }

    static final void notifySuccess(DiskStatusCompletion self, List returnValue) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new DiskStatusCompletionReportSuccessClosure(new Object[]{self, returnValue}));
    }

    static final void logFailure(DiskStatusCompletion self, ErrorCode errorCode) {
        HostHwStatusMonitor.logger.debug(String.format("failed to sync host[uuid:%s] disk status, error: %s", self.hostUuid, errorCode.getDetails()));
        // Resolves the outer completion with null instead of failing it.
        self.completion.success(null);
    }

    static final void notifyFailure(DiskStatusCompletion target, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(target,
                new DiskStatusCompletionLogFailureClosure(new Object[]{target, errorCode}));
    }
}
