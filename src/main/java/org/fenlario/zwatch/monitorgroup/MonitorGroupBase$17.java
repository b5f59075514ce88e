/*
 * Deletes a monitor group as a chain task on the group's sync thread. run sets the thread context
 * and hands off to the AsyncBackupAspect around advice. run_aroundBody2 then wraps the work in
 * LogSafeAspect, and run_aroundBody0 calls MonitorGroupBase.access$7. The completion passed in,
 * MonitorGroupBase$17$1, publishes the event and calls chain.next. Until it does, the chain stays
 * held.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.zwatch.monitorgroup.api.APIDeleteMonitorGroupEvent;
import org.fenlario.zwatch.monitorgroup.api.APIDeleteMonitorGroupMsg;

class MonitorGroupBase$17 extends ChainTask {
    final MonitorGroupBase base;
    private final APIDeleteMonitorGroupMsg msg;
    private final APIDeleteMonitorGroupEvent event;

    MonitorGroupBase$17(MonitorGroupBase base, AsyncBackup head,    AsyncBackup[] backups,     APIDeleteMonitorGroupMsg msg, APIDeleteMonitorGroupEvent event) {
        this.base = base;
        this.msg = msg;
        this.event = event;
        super(head, backups);
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            // In the finally block so the PassMaskWordsAspect after advice runs even if the
            // HasThreadContextAspect advice throws.
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    public String getSyncSignature() {
        return base.syncThreadName;
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new MonitorGroupBase$17$AjcClosure3(args));
    }

    public String getName() {
        // Names the task by the uuid in the message; a uuid of abc gives delete-monitor-group-abc.
        return String.format("delete-monitor-group-%s", msg.getUuid());
    }

    static final void run_aroundBody0(MonitorGroupBase$17 task, SyncTaskChain chain) {
        // The chain is passed both as the completion's backup and as the chain it advances, so it
        // is released on success and on failure alike.
        MonitorGroupBase.access$7(task.base,
                new MonitorGroupBase$17$1(task, task.msg, new AsyncBackup[]{chain}, task.event, chain));
    }

    static final void run_aroundBody2(MonitorGroupBase$17 task, SyncTaskChain chain) {
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = task;
        args[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new MonitorGroupBase$17$AjcClosure1(args));
    }
}
