/*
 * Completion for an asynchronous Boolean RAID check, used by HostHwStatusMonitor$1$7. On success,
 * after the thread-context before advice, AsyncBackupAspect gets AjcClosure3. That closure calls
 * success_aroundBody2, which hands AjcClosure1 to CompletionSingleCallAspect, and AjcClosure1
 * reaches success_aroundBody0. fail follows the same path with AjcClosure7, fail_aroundBody6 and
 * AjcClosure5 down to fail_aroundBody4. Both closures in each pair carry {completion, argument},
 * and the bodies read the argument from state[1].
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

class HostHwStatusMonitor$1$7$1 extends ReturnValueCompletion<Boolean> {
    /**
     * Enclosing flow step; raidStatus is written on its owner.
     */
    final HostHwStatusMonitor$1$7 flow;
    /**
     * Flow trigger; each body ends with either next or fail on it.
     */
    private final FlowTrigger trigger;

    /**
     * backup and otherBackups go to the superclass; the caller supplies its trigger as backup and
     * an empty array.
     */
    HostHwStatusMonitor$1$7$1(HostHwStatusMonitor$1$7 outerFlow, AsyncBackup backup, AsyncBackup[] otherBackups, FlowTrigger flowTrigger) {
        super(backup, otherBackups);
        this.flow = outerFlow;
        this.trigger = flowTrigger;
        // Called last in the constructor, so both fields are already set when the advice sees this
        // object.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(Boolean ret) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new HostHwStatusMonitor$1$7$1$AjcClosure3(new Object[]{this, ret}));
    }

    static final void success_aroundBody0(HostHwStatusMonitor$1$7$1 ajc$this, Boolean ret) {
        // A null result leaves raidStatus unchanged but still advances the flow.
        if (ret == null) {
            ajc$this.trigger.next();
            return;
        }
        // true gives Normal and false gives Error; the status is stored on the owning task through
        // flow.owner.
        ajc$this.flow.owner.raidStatus = ret.booleanValue() ? HwMonitorStatus.Normal : HwMonitorStatus.Error;
        ajc$this.trigger.next();
    }

    static final void success_aroundBody2(HostHwStatusMonitor$1$7$1 ajc$this, Boolean ret) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(ajc$this, new HostHwStatusMonitor$1$7$1$AjcClosure1(new Object[]{ajc$this, ret}));
    }

    static final void fail_aroundBody4(HostHwStatusMonitor$1$7$1 ajc$this, ErrorCode errorCode) {
        // Failure reaches the flow unchanged, and raidStatus keeps its previous value.
        ajc$this.trigger.fail(errorCode);
    }

    static final void fail_aroundBody6(HostHwStatusMonitor$1$7$1 ajc$this, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(ajc$this, new HostHwStatusMonitor$1$7$1$AjcClosure5(new Object[]{ajc$this, errorCode}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new HostHwStatusMonitor$1$7$1$AjcClosure7(new Object[]{this, errorCode}));
    }
}
