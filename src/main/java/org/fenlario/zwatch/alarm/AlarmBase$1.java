/*
 * Chain task that updates an alarm. When it runs, it refreshes the base's view, builds an empty
 * reply and hands the message to the base together with an AlarmBase$1$1 completion that replies
 * and advances the chain. run passes through the thread-context before advice and then the
 * async-backup around advice. That advice's closure calls run_aroundBody2, which wraps
 * run_aroundBody0 in the log-safe advice.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;

class AlarmBase$1 extends ChainTask
{
    final AlarmBase base;
    private final UpdateAlarmMsg msg;

    AlarmBase$1(AlarmBase base, AsyncBackup backup, AsyncBackup[] backups, UpdateAlarmMsg msg) {
        super(backup, backups);
        this.base = base;
        this.msg = msg;
        // The finally block makes the mask-words after advice run even if the thread-context
        // advice throws.
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    @Override
    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] arguments = new Object[2];
        arguments[0] = this;
        arguments[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new AlarmBase$1$AjcClosure3(arguments));
    }

    @Override
    public String getSyncSignature() {
        // Every update task built for the same base returns that base's syncThreadName, so they
        // all share one signature.
        return base.syncThreadName;
    }

    @Override
    public String getName() {
        // For a base whose uuid is abc, the name is update-alarm-abc.
        return String.format("update-alarm-%s", base.self.getUuid());
    }

    static final void run_aroundBody0(AlarmBase$1 task, SyncTaskChain chain) {
        task.base.refreshVO();
        UpdateAlarmReply reply = new UpdateAlarmReply();
        // The chain is passed both as the completion's backup and as the chain it advances, and
        // the extra backups array is empty.
        AlarmBase.access$2(task.base, task.msg,
                new AlarmBase$1$1(task, chain, new AsyncBackup[0], reply, task.msg, chain));
    }

    // runs the task body under the log-safe advice
    static final void run_aroundBody2(AlarmBase$1 task, SyncTaskChain chain) {
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] arguments = new Object[2];
        arguments[0] = task;
        arguments[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new AlarmBase$1$AjcClosure1(arguments));
    }
}
