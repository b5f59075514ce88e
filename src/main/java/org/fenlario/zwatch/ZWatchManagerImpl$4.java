/*
 * Chain task that runs event-data updates one at a time per account. chainSubmit queues it under
 * its sync signature. run() passes through the thread-context advice, AsyncBackupAspect's around
 * advice and LogSafeAspect's around advice before run_aroundBody0 calls
 * ZWatchManagerImpl.access$1. The update reports through a ZWatchManagerImpl$4$1 completion, which
 * publishes the event and then releases the chain. Until that completion runs, the account's queue
 * stays blocked.
 */
package org.fenlario.zwatch;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.zwatch.api.APIUpdateEventDataEvent;
import org.fenlario.zwatch.api.APIUpdateEventDataMsg;

/**
 * Queued task that runs one event-data update. It publishes the given event when the update
 * completes.
 */
class ZWatchManagerImpl$4
extends ChainTask {
    /**
     * Package-visible so that the completion can publish through impl.bus.
     */
    final ZWatchManagerImpl impl;
    private final APIUpdateEventDataMsg msg;
    /**
     * The handler creates it with the message id; the completion sets an error on it only when the
     * update fails.
     */
    private final APIUpdateEventDataEvent event;

    ZWatchManagerImpl$4(ZWatchManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups,
            APIUpdateEventDataMsg msg, APIUpdateEventDataEvent event) {
        this.impl = impl;
        this.msg = msg;
        this.event = event;
        // Fields are assigned before the advice below runs, so the advice sees a fully populated
        // task.
        super(backup, backups);
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        }
        finally {
            // This is in finally, so PassMaskWordsAspect's advice runs even if the thread-context
            // advice throws.
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * One queue per account. For account "abc" the signature is "update-event-data-account-abc",
     * so two updates from the same account run one after another. Different accounts do not wait
     * on each other. The session must be non-null.
     */
    public String getSyncSignature() {
        return String.format("update-event-data-account-%s", this.msg.getSession().getAccountUuid());
    }

    public void run(SyncTaskChain chain) {
        // Thread context is applied before AsyncBackupAspect's around advice wraps the body.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Index 0 holds the task and index 1 the chain; both closures read the chain from index 1
        // of their captured state.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new ZWatchManagerImpl$4$AjcClosure3(args));
    }

    /**
     * Same string as the sync signature, so the task name identifies the account's queue.
     */
    public String getName() {
        return String.format("update-event-data-account-%s", this.msg.getSession().getAccountUuid());
    }

    static final void run_aroundBody0(ZWatchManagerImpl$4 task, SyncTaskChain chain) {
        // The chain is handed to the completion, which alone advances it; this method returns
        // without calling next().
        ZWatchManagerImpl.access$1(task.impl, task.msg,
                new ZWatchManagerImpl$4$1(task, task.msg, new AsyncBackup[]{chain}, task.event, chain));
    }

    /**
     * Middle layer: wraps run_aroundBody0 in LogSafeAspect's around advice through AjcClosure1,
     * with the same two-slot argument layout.
     */
    static final void run_aroundBody2(ZWatchManagerImpl$4 task, SyncTaskChain chain) {
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = task;
        args[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new ZWatchManagerImpl$4$AjcClosure1(args));
    }
}
