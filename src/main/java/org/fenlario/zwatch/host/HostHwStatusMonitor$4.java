/*
 * Reduces a list of fan readings to one health flag for the caller's completion. It gives true
 * when a non-empty list holds only zeros, false when any reading is non-zero, and null when the
 * list is null or empty or the query failed. Each callback runs SetThreadContextAspect
 * before-advice and then AsyncBackupAspect around-advice with closure 3 or 7. Those closures reach
 * success_aroundBody2 or fail_aroundBody6, which add CompletionSingleCallAspect around-advice with
 * closure 1 or 5 before the deciding methods run.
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

class HostHwStatusMonitor$4 extends ReturnValueCompletion<List<Double>> {
    final HostHwStatusMonitor monitor;
    /**
     * Receives true, false or null. Both the success and failure paths end in its success method.
     */
    private final ReturnValueCompletion completion;
    /**
     * Read only for the debug message on a failed fan query.
     */
    private final String hostUuid;

    /**
     * parent and chain go to the ReturnValueCompletion constructor. The HasThreadContextAspect
     * after-advice then runs on the built object.
     */
    HostHwStatusMonitor$4(HostHwStatusMonitor monitor, AsyncBackup parent, AsyncBackup[] chain, ReturnValueCompletion completion, String hostUuid) {
        this.monitor = monitor;
        this.completion = completion;
        this.hostUuid = hostUuid;
        super(parent, chain);
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(List<Double> fanStatus) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The closures read the payload from state[1], so slot 0 must stay the callback and slot 1
        // the readings.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = fanStatus;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new HostHwStatusMonitor$4$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        // Same layering as success, but through the fail-side advice methods and closure 7, with
        // the error code as payload.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new HostHwStatusMonitor$4$AjcClosure7(args));
    }

    /**
     * Example: [0.0, 0.0, 0.0] gives true, and [0.0, 1200.0] gives false because one value is
     * non-zero. Negative values also count as non-zero. A null or empty list gives null.
     */
    static final void success_aroundBody0(HostHwStatusMonitor$4 self, List<Double> fanStatus) {
        if (fanStatus != null && !fanStatus.isEmpty()) {
            // healthy only when every reading is zero
            self.completion.success(!fanStatus.stream().anyMatch(value -> value.doubleValue() != 0.0));
            return;
        }
        self.completion.success(null);
    }

    /**
     * Wraps self and the readings in CompletionSingleCallAspect around-advice, whose closure 1
     * calls success_aroundBody0.
     */
    static final void success_aroundBody2(HostHwStatusMonitor$4 self, List fanStatus) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = fanStatus;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new HostHwStatusMonitor$4$AjcClosure1(args));
    }

    /**
     * A failed fan query is logged at debug level with host uuid and error details, then passed up
     * as success(null), the no-verdict value.
     */
    static final void fail_aroundBody4(HostHwStatusMonitor$4 self, ErrorCode errorCode) {
        HostHwStatusMonitor.logger.debug(String.format("failed to sync host[uuid:%s] fan status, error: %s",
                self.hostUuid, errorCode.getDetails()));
        self.completion.success(null);
    }

    /**
     * Failure-side middle layer. closure 5 unpacks the error code from slot 1 and calls
     * fail_aroundBody4.
     */
    static final void fail_aroundBody6(HostHwStatusMonitor$4 self, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                new HostHwStatusMonitor$4$AjcClosure5(args));
    }
}
