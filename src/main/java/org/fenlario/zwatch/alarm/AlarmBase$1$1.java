/*
 * Completion for an alarm update that fills the reply on success or failure, sends it on the
 * base's bus for the original message and then advances the task chain. Each callback first runs
 * the thread-context before advice and then passes through two around advices in turn. The
 * async-backup advice gets a closure that reaches the aroundBody2 or aroundBody6 method. That
 * method wraps the aroundBody0 or aroundBody4 body in the single-call advice. Both paths share the
 * reply, message and chain captured at construction.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class AlarmBase$1$1 extends ReturnValueCompletion<AlarmInventory>
{
    /**
     * Outer task; its base supplies the bus that the reply is sent on.
     */
    final AlarmBase$1 task;
    private final UpdateAlarmReply reply;
    private final UpdateAlarmMsg msg;
    private final SyncTaskChain chain;

    AlarmBase$1$1(AlarmBase$1 task, AsyncBackup backup, AsyncBackup[] backups, UpdateAlarmReply reply,
            UpdateAlarmMsg msg, SyncTaskChain chain) {
        super(backup, backups);
        this.task = task;
        this.reply = reply;
        this.msg = msg;
        this.chain = chain;
        // Runs after every field is assigned, so the advice receives a fully built completion.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(AlarmInventory returnValue) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] arguments = new Object[2];
        arguments[0] = this;
        arguments[1] = returnValue;
        // The closure array holds this completion in slot 0 and the inventory in slot 1, and
        // Closure3 reads slot 1 back as the inventory.
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new AlarmBase$1$1$AjcClosure3(arguments));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] arguments = new Object[2];
        arguments[0] = this;
        arguments[1] = errorCode;
        // Same layout as success, with the error code in slot 1 and Closure7 as the closure.
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new AlarmBase$1$1$AjcClosure7(arguments));
    }

    static final void success_aroundBody0(AlarmBase$1$1 completion, AlarmInventory returnValue) {
        completion.reply.setInventory(returnValue);
        completion.task.base.bus.reply(completion.msg, completion.reply);
        // Both this body and fail_aroundBody4 end with chain.next() after replying, so an early
        // return from either would leave the chain unadvanced.
        completion.chain.next();
    }

    // ensures the completion is called only once before running the success body
    static final void success_aroundBody2(AlarmBase$1$1 completion, AlarmInventory returnValue) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] arguments = new Object[2];
        arguments[0] = completion;
        arguments[1] = returnValue;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion,
                new AlarmBase$1$1$AjcClosure1(arguments));
    }

    static final void fail_aroundBody4(AlarmBase$1$1 completion, ErrorCode errorCode) {
        // Sets the error in place of an inventory, then replies and advances the chain in the same
        // order as the success body.
        completion.reply.setError(errorCode);
        completion.task.base.bus.reply(completion.msg, completion.reply);
        completion.chain.next();
    }

    // ensures the completion is called only once before running the fail body
    static final void fail_aroundBody6(AlarmBase$1$1 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] arguments = new Object[2];
        arguments[0] = completion;
        arguments[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion,
                new AlarmBase$1$1$AjcClosure5(arguments));
    }
}
