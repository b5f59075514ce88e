/*
 * Reduces a list of RAID readings to one health flag for the caller's completion. It gives false
 * when any reading is exactly 100.0, true when a non-empty list has none, and null when the list
 * is null or empty or the query failed. success and fail each run SetThreadContextAspect
 * before-advice, then send this object and their argument through AsyncBackupAspect around-advice
 * with closures 3 and 7. Those closures call success_aroundBody2 and fail_aroundBody6, which wrap
 * the same pair in CompletionSingleCallAspect advice with closures 1 and 5, and those reach the
 * two methods that decide the result.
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

class HostHwStatusMonitor$3 extends ReturnValueCompletion<List<Double>> {
    final HostHwStatusMonitor monitor;
    /**
     * Target of the derived flag. Both the success and failure paths finish by calling its success
     * method.
     */
    private final ReturnValueCompletion completion;
    /**
     * Read only for the debug message written when the RAID query fails.
     */
    private final String hostUuid;

    /**
     * After the ReturnValueCompletion constructor takes parent and chain, the
     * HasThreadContextAspect after-advice runs on this object.
     */
    HostHwStatusMonitor$3(HostHwStatusMonitor monitor, AsyncBackup parent, AsyncBackup[] chain, ReturnValueCompletion completion, String hostUuid) {
        this.monitor = monitor;
        this.completion = completion;
        this.hostUuid = hostUuid;
        super(parent, chain);
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(List<Double> raidStatus) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 1 must hold the readings, because closures 3 and 1 read them back from state[1].
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = raidStatus;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new HostHwStatusMonitor$3$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new HostHwStatusMonitor$3$AjcClosure7(args));
    }

    /**
     * Example: [50.0, 100.0] gives false, and [50.0, 99.9] gives true. The test is exact double
     * equality, so 100.00001 counts as healthy. A null or empty list gives null, meaning no
     * verdict.
     */
    static final void success_aroundBody0(HostHwStatusMonitor$3 self, List<Double> raidStatus) {
        if (raidStatus != null && !raidStatus.isEmpty()) {
            // healthy only when no reading equals 100
            self.completion.success(!raidStatus.stream().anyMatch(value -> value.doubleValue() == 100.0));
            return;
        }
        self.completion.success(null);
    }

    /**
     * Middle layer: repacks self and the readings and runs them through CompletionSingleCallAspect
     * around-advice, whose closure 1 calls success_aroundBody0.
     */
    static final void success_aroundBody2(HostHwStatusMonitor$3 self, List raidStatus) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = raidStatus;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new HostHwStatusMonitor$3$AjcClosure1(args));
    }

    /**
     * Logs the host uuid and error details at debug level, then reports success(null) instead of a
     * failure, so the caller cannot tell a failed query from an empty one.
     */
    static final void fail_aroundBody4(HostHwStatusMonitor$3 self, ErrorCode errorCode) {
        HostHwStatusMonitor.logger.debug(String.format("failed to sync host[uuid:%s] raid status, error: %s",
                self.hostUuid, errorCode.getDetails()));
        self.completion.success(null);
    }

    /**
     * Failure twin of success_aroundBody2. closure 5 takes the error code from slot 1 and calls
     * fail_aroundBody4.
     */
    static final void fail_aroundBody6(HostHwStatusMonitor$3 self, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                new HostHwStatusMonitor$3$AjcClosure5(args));
    }
}
