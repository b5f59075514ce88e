/*
 * Turns a list of temperature readings into one health flag for the caller's completion. It gives
 * true when the list is non-empty and every value passes the zero test, false when any value is
 * non-zero, and null when the list is null or empty or the query failed. Each callback packs this
 * object and its argument into a two-slot array. It passes the array in a closure to
 * AsyncBackupAspect around-advice, and the success path adds a CompletionSingleCallAspect layer
 * through doSuccessSingle.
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

class HostHwStatusMonitor$2 extends ReturnValueCompletion<List<Double>> {
    final HostHwStatusMonitor monitor;
    /**
     * Receives the derived flag. Both success and fail end in a call to its success method, so the
     * result reaches the caller only through here.
     */
    private final ReturnValueCompletion completion;
    /**
     * Read only to label the debug message when the query fails.
     */
    private final String hostUuid;

    /**
     * parent and chain go to the ReturnValueCompletion constructor. Afterwards the
     * HasThreadContextAspect after-advice runs on the fully built object, before any callback can
     * fire.
     */
    HostHwStatusMonitor$2(HostHwStatusMonitor monitor, AsyncBackup parent, AsyncBackup[] chain, ReturnValueCompletion completion, String hostUuid) {
        this.monitor = monitor;
        this.completion = completion;
        this.hostUuid = hostUuid;
        super(parent, chain);
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(List<Double> temperatureStatus) {
        // The thread context is set first. AsyncBackupAspect then wraps the call,
        // CompletionSingleCallAspect wraps that, and doSuccess runs innermost.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 carries this and slot 1 the readings, matching the two parameters of doSuccess
        // and doSuccessSingle.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = temperatureStatus;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new HostHwStatusMonitor$2$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        // Wrapped like success, but through the fail-side advice methods of SetThreadContextAspect
        // and AsyncBackupAspect, with the error code in slot 1.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new HostHwStatusMonitor$2$AjcClosure7(args));
    }

    /**
     * Example: [0.0, 0.0] gives true, and [0.0, 2.5] gives false because 2.5 matches the non-zero
     * test. A null list or [] skips the stream and gives null, meaning no verdict rather than
     * unhealthy.
     */
    static final void doSuccess(HostHwStatusMonitor$2 self, List<Double> temperatureStatus) {
        if (temperatureStatus != null && !temperatureStatus.isEmpty()) {
            // healthy only when every reading is zero
            self.completion.success(!temperatureStatus.stream().anyMatch(value -> value.doubleValue() != 0.0));
            return;
        }
        self.completion.success(null);
    }

    /**
     * Repacks self and the readings in the same two-slot layout and runs them through
     * CompletionSingleCallAspect around-advice with closure 1.
     */
    static final void doSuccessSingle(HostHwStatusMonitor$2 self, List temperatureStatus) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = temperatureStatus;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new HostHwStatusMonitor$2$AjcClosure1(args));
    }

    /**
     * A failed query is logged at debug level with the host uuid and the error details. It is then
     * reported upward as success(null), the same no-verdict value an empty list gives, so the
     * caller's fail callback is not used on this path.
     */
    static final void doFail(HostHwStatusMonitor$2 self, ErrorCode errorCode) {
        HostHwStatusMonitor.logger.debug(String.format("failed to sync host[uuid:%s] temperature status, error: %s",
                self.hostUuid, errorCode.getDetails()));
        self.completion.success(null);
    }

    /**
     * Fail-side twin of doSuccessSingle, using the CompletionSingleCallAspect fail advice and
     * closure 5.
     */
    static final void doFailSingle(HostHwStatusMonitor$2 self, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                new HostHwStatusMonitor$2$AjcClosure5(args));
    }
}
