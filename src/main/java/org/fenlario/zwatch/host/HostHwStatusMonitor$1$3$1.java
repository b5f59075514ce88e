/*
 * Completes the asynchronous disk check for one host. A Boolean result sets diskStatus on the
 * outer object and then advances the flow trigger, and an error fails that trigger. Each public
 * callback first runs the thread-context advice. It then passes through two nested around advices,
 * AsyncBackupAspect outside and CompletionSingleCallAspect inside, each given a closure that calls
 * the next static body. The status update therefore runs only if both advices proceed into their
 * closures.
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

class HostHwStatusMonitor$1$3$1 extends ReturnValueCompletion<Boolean> {
    /**
     * The owning flow step; diskStatus is written through its outer reference.
     */
    final HostHwStatusMonitor$1$3 flow;
    private final FlowTrigger trigger;

    /**
     * The disk flow passes the same FlowTrigger both as the backup and as flowTrigger, along with
     * an empty backup array.
     */
    HostHwStatusMonitor$1$3$1(HostHwStatusMonitor$1$3 flow, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger flowTrigger) {
        super(backup, backups);
        this.flow = flow;
        this.trigger = flowTrigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // sets the thread context, then runs the body through the async-backup aspect
    @Override
    public void success(Boolean returnValue) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new HostHwStatusMonitor$1$3$1$AjcClosure3(new Object[]{this, returnValue}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new HostHwStatusMonitor$1$3$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    /**
     * A null result leaves diskStatus as it was but still advances the flow. True maps to Normal
     * and false to Error, so false sets Error and then calls next.
     */
    static final void success_aroundBody0(HostHwStatusMonitor$1$3$1 completion, Boolean returnValue) {
        if (returnValue == null) {
            completion.trigger.next();
            return;
        }
        completion.flow.outer.diskStatus = returnValue.booleanValue() ? HwMonitorStatus.Normal : HwMonitorStatus.Error;
        completion.trigger.next();
    }

    static final void success_aroundBody2(HostHwStatusMonitor$1$3$1 completion, Boolean returnValue) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion, new HostHwStatusMonitor$1$3$1$AjcClosure1(new Object[]{completion, returnValue}));
    }

    /**
     * Errors are not written to diskStatus; they only fail the trigger, so the last known status
     * stays in place.
     */
    static final void fail_aroundBody4(HostHwStatusMonitor$1$3$1 completion, ErrorCode errorCode) {
        completion.trigger.fail(errorCode);
    }

    static final void fail_aroundBody6(HostHwStatusMonitor$1$3$1 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion, new HostHwStatusMonitor$1$3$1$AjcClosure5(new Object[]{completion, errorCode}));
    }
}
