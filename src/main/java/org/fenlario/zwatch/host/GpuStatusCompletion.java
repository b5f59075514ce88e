/*
 * Turns one host's asynchronous GPU sample list into a single Boolean for an outer completion.
 * Each call to success or fail runs the thread-context before advice and then gives a closure to
 * the async-backup around advice. That closure leads to notifySuccess or notifyFailure, which wrap
 * reportSuccess or logFailure in a second around advice. The answer here is the opposite of the
 * disk and network checks: any non-zero sample means true. A failure is logged and turned into
 * success(null).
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

class GpuStatusCompletion extends ReturnValueCompletion<List<Double>> {
    final HostHwStatusMonitor monitor;
    /**
     * Outer raw completion that receives TRUE, FALSE or null, never the list itself.
     */
    private final ReturnValueCompletion completion;
    /**
     * Used only in the failure log message.
     */
    private final String hostUuid;

    GpuStatusCompletion(HostHwStatusMonitor monitor, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion, String hostUuid) {
        super(backup, backups);
        this.monitor = monitor;
        this.completion = completion;
        this.hostUuid = hostUuid;
        // Called last, once all fields are set, so the advice sees the finished object.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(List<Double> returnValue) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new GpuStatusCompletionSuccessClosure(new Object[]{this, returnValue}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        // The closure carries this and the error code, and the error code is read back as state[1]
        // when the closure runs.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new GpuStatusCompletionFailureClosure(new Object[]{this, errorCode}));
    }

    // reports true when any sample is non-zero, null when there are no samples
    static final void reportSuccess(GpuStatusCompletion self, List returnValue) {
        // A null list and an empty list both resolve to null, so the caller cannot tell them from
        // a failure.
        if (returnValue == null || returnValue.isEmpty()) {
            self.completion.success(null);
        } else {
            // Example: [0.0, 2.0] reports true and [0.0, 0.0] reports false. NaN counts as
            // non-zero, -0.0 as zero, and a null element throws on unboxing.
            self.completion.success(returnValue.stream().anyMatch((v) -> {
                return (Double) v != 0.0;
            }));
        }

    }

    static final void notifySuccess(GpuStatusCompletion gpuStatusCompletion, List returnValue) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(gpuStatusCompletion,
                new GpuStatusCompletionReportSuccessClosure(new Object[]{gpuStatusCompletion, returnValue}));
    }

    static final void logFailure(GpuStatusCompletion self, ErrorCode errorCode) {
        HostHwStatusMonitor.logger.debug(String.format("failed to sync host[uuid:%s] gpu status, error: %s", self.hostUuid, errorCode.getDetails()));
        // Failure still resolves the outer completion, with null.
        self.completion.success(null);
    }

    static final void notifyFailure(GpuStatusCompletion target, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(target,
                new GpuStatusCompletionLogFailureClosure(new Object[]{target, errorCode}));
    }

}
