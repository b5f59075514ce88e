/*
 * Completion for the cpu-status step: it takes the Boolean result of the call made in
 * HostHwStatusMonitor$1$1.run, writes cpuStatus on the HostHwStatusMonitor$1 instance reached
 * through parent.outer, and advances or fails the flow. Each public callback runs the
 * thread-context before advice, then hands an AjcClosure to the async-backup around advice. That
 * closure calls the aroundBody2 or aroundBody6 layer, which wraps the real body in the single-call
 * around advice through a second closure. The real bodies, success_aroundBody0 and
 * fail_aroundBody4, are reached through these closures when the advice proceeds.
 */
package org.fenlario.zwatch.host;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.host.HwMonitorStatus;

class HostHwStatusMonitor$1$1$1 extends ReturnValueCompletion<Boolean> {
    final HostHwStatusMonitor$1$1 parent;
    /**
     * Trigger of the enclosing flow step; each real body ends by calling next() or fail() on it,
     * which moves the flow on.
     */
    private final FlowTrigger trigger;

    HostHwStatusMonitor$1$1$1(HostHwStatusMonitor$1$1 parent, AsyncBackup backup, AsyncBackup[] backups,
            FlowTrigger trigger) {
        this.parent = parent;
        this.trigger = trigger;
        super(backup, backups);
        // The thread-context after advice runs only once the fields and super state are set, so it
        // sees a fully built completion.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(Boolean returnValue) {
        // The before advice runs ahead of the whole around chain; moving it below would run the
        // chain first.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = returnValue;
        // AjcClosure3 leads to success_aroundBody2, which adds the single-call layer, so the
        // async-backup advice is the outermost wrapper.
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new HostHwStatusMonitor$1$1$1$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        // Same two-layer wrapping as success: AjcClosure7 reaches fail_aroundBody6, which wraps
        // fail_aroundBody4 through AjcClosure5.
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new HostHwStatusMonitor$1$1$1$AjcClosure7(args));
    }

    // a null result leaves the cpu status untouched
    static final void success_aroundBody0(HostHwStatusMonitor$1$1$1 self, Boolean returnValue) {
        // A null result still calls next(), so the flow advances instead of stalling on this step.
        if (returnValue == null) {
            self.trigger.next();
            return;
        }
        // True maps to Normal and false to Error; for example a false result sets cpuStatus to
        // Error before next() lets the following step run.
        self.parent.outer.cpuStatus = returnValue.booleanValue() ? HwMonitorStatus.Normal : HwMonitorStatus.Error;
        self.trigger.next();
    }

    static final void success_aroundBody2(HostHwStatusMonitor$1$1$1 self, Boolean returnValue) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = returnValue;
        // AjcClosure1 carries the same two-slot array and reaches the real body
        // success_aroundBody0.
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new HostHwStatusMonitor$1$1$1$AjcClosure1(args));
    }

    static final void fail_aroundBody4(HostHwStatusMonitor$1$1$1 self, ErrorCode errorCode) {
        // The error goes to the trigger unchanged and cpuStatus is not written on this path.
        self.trigger.fail(errorCode);
    }

    static final void fail_aroundBody6(HostHwStatusMonitor$1$1$1 self, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = errorCode;
        // AjcClosure5 reads the ErrorCode from slot 1 and calls fail_aroundBody4.
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                new HostHwStatusMonitor$1$1$1$AjcClosure5(args));
    }
}
