/*
 * Finishes a monitor-group delete by publishing the API event and releasing the sync task chain,
 * whether the delete worked or not. success and fail each set the thread context, then go through
 * the AsyncBackupAspect around advice. The success_aroundBody2 and fail_aroundBody6 layers add the
 * CompletionSingleCallAspect around advice. The innermost bodies, success_aroundBody0 and
 * fail_aroundBody4, do the publishing. The task, event and chain are fixed at construction, so
 * each delete task needs its own instance.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.zwatch.monitorgroup.api.APIDeleteMonitorGroupEvent;

class MonitorGroupBase$17$1 extends Completion {
    final MonitorGroupBase$17 task;
    private final APIDeleteMonitorGroupEvent event;
    private final SyncTaskChain chain;

    MonitorGroupBase$17$1(MonitorGroupBase$17 task, AsyncBackup head, AsyncBackup[] backups,    APIDeleteMonitorGroupEvent event,    SyncTaskChain chain) {
        this.task = task;
        this.event = event;
        this.chain = chain;
        super(head, backups);
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        // Success path: thread-context before advice, then AsyncBackupAspect with Closure3, which
        // leads to success_aroundBody2 and then, through CompletionSingleCallAspect, to
        // success_aroundBody0.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = this;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new MonitorGroupBase$17$1$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        // Failure path: thread-context before advice, then AsyncBackupAspect with Closure7, which
        // leads to fail_aroundBody6 and then, through CompletionSingleCallAspect, to
        // fail_aroundBody4.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new MonitorGroupBase$17$1$AjcClosure7(args));
    }

    static final void success_aroundBody0(MonitorGroupBase$17$1 completion) {
        // The event is published before chain.next, so callers get the result before the next task
        // on the sync signature starts.
        completion.task.base.bus.publish(completion.event);
        completion.chain.next();
    }

    static final void success_aroundBody2(MonitorGroupBase$17$1 completion) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = completion;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion,
                new MonitorGroupBase$17$1$AjcClosure1(args));
    }

    static final void fail_aroundBody4(MonitorGroupBase$17$1 completion, ErrorCode errorCode) {
        // The error is set on the event before it is published, so listeners see the failure. The
        // chain still advances, so one failed delete does not stall later tasks.
        completion.event.setError(errorCode);
        completion.task.base.bus.publish(completion.event);
        completion.chain.next();
    }

    static final void fail_aroundBody6(MonitorGroupBase$17$1 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion,
                new MonitorGroupBase$17$1$AjcClosure5(args));
    }
}
