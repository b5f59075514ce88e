/*
 * Completes one queued event-data update. On success the API event is published as it is; on fail
 * the error is set on it first. Both outcomes then call next() on the task chain. Each outcome
 * passes through three layers in this order: the thread context is set, AsyncBackupAspect's around
 * advice runs, and then CompletionSingleCallAspect's around advice runs the body. Closures link
 * the layers: success goes through AjcClosure3 to success_aroundBody2 and through AjcClosure1 to
 * success_aroundBody0, and fail goes through AjcClosure7 and AjcClosure5 to the matching bodies.
 */
package org.fenlario.zwatch;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.zwatch.api.APIUpdateEventDataEvent;

/**
 * Completion for a queued event-data update. Both outcomes publish the API event and then release
 * the task chain.
 */
class ZWatchManagerImpl$4$1 extends Completion {
    /**
     * Package-visible so that the static bodies can reach the bus as task.impl.bus.
     */
    final ZWatchManagerImpl$4 task;
    private final APIUpdateEventDataEvent event;
    /**
     * Both bodies call next() on this chain; nothing else in this class advances it.
     */
    private final SyncTaskChain chain;

    /**
     * The chain is passed both as the one-element backup array and as the chain to advance, so
     * both refer to the same object.
     */
    ZWatchManagerImpl$4$1(ZWatchManagerImpl$4 task, AsyncBackup backup, AsyncBackup[] backups,
            APIUpdateEventDataEvent event, SyncTaskChain chain) {
        this.task = task;
        this.event = event;
        this.chain = chain;
        super(backup, backups);
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        // Thread context is set before any around advice, so the advice and the body see this
        // completion's context.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = this;
        // The call runs AsyncBackupAspect's around advice first. The body then runs inside
        // CompletionSingleCallAspect's around advice.
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new ZWatchManagerImpl$4$1$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode error) {
        // Same order as success(): first the context, then the backup advice, then the single-call
        // advice around the fail body.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Two slots: index 0 holds this completion and index 1 the error. AjcClosure5 and
        // AjcClosure7 read the error back from index 1 of their captured state.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = error;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new ZWatchManagerImpl$4$1$AjcClosure7(args));
    }

    /**
     * Publish comes before next(), so the reply is out before the next update for the same account
     * starts.
     */
    static final void success_aroundBody0(ZWatchManagerImpl$4$1 completion) {
        completion.task.impl.bus.publish(completion.event);
        completion.chain.next();
    }

    /**
     * Middle layer for success: wraps success_aroundBody0 in CompletionSingleCallAspect's around
     * advice through AjcClosure1.
     */
    static final void success_aroundBody2(ZWatchManagerImpl$4$1 completion) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = completion;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion,
                new ZWatchManagerImpl$4$1$AjcClosure1(args));
    }

    static final void fail_aroundBody4(ZWatchManagerImpl$4$1 completion, ErrorCode error) {
        // The error is set before publishing, so the caller receives a failed event instead of an
        // empty success.
        completion.event.setError(error);
        completion.task.impl.bus.publish(completion.event);
        // next() must run on failure too; if it is skipped, every later update from this account
        // stays queued.
        completion.chain.next();
    }

    /**
     * Middle layer for fail: wraps fail_aroundBody4 in the single-call advice through AjcClosure5,
     * and the error travels in slot 1.
     */
    static final void fail_aroundBody6(ZWatchManagerImpl$4$1 completion, ErrorCode error) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = error;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion,
                new ZWatchManagerImpl$4$1$AjcClosure5(args));
    }
}
