/*
 * Task on a SyncTaskChain that removes one instance from a monitor group. run applies the
 * thread-context before advice, then AsyncBackupAspect around advice. That advice proceeds into
 * run_aroundBody2, which wraps the work again in LogSafeAspect around advice. LogSafeAspect in
 * turn proceeds into run_aroundBody0. The body passes the instance UUID to the group's
 * deleteMonitorInstance, together with a callback that holds the chain and the API event.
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
import org.fenlario.zwatch.monitorgroup.api.APIRemoveInstanceFromMonitorGroupEvent;
import org.fenlario.zwatch.monitorgroup.api.APIRemoveInstanceFromMonitorGroupMsg;

class MonitorGroupBase$11 extends ChainTask {
    final MonitorGroupBase monitorGroup;
    private final APIRemoveInstanceFromMonitorGroupEvent event;
    private final APIRemoveInstanceFromMonitorGroupMsg msg;

    /**
     * The fields are assigned before the after advice runs, so the aspects see a fully built task.
     * The finally makes the mask-words advice run even if the thread-context advice throws.
     */
    MonitorGroupBase$11(MonitorGroupBase monitorGroupBase, AsyncBackup asyncBackup, AsyncBackup[] asyncBackupArr, APIRemoveInstanceFromMonitorGroupMsg msg, APIRemoveInstanceFromMonitorGroupEvent event) {
        super(asyncBackup, asyncBackupArr);
        this.monitorGroup = monitorGroupBase;
        this.msg = msg;
        this.event = event;
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * Every removal task from one group returns that group's syncThreadName, so all of them share
     * one signature.
     */
    public String getSyncSignature() {
        return this.monitorGroup.syncThreadName;
    }

    public void run(SyncTaskChain syncTaskChain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new MonitorGroupBase$11$AjcClosure3(new Object[]{this, syncTaskChain}));
    }

    /**
     * For an instance UUID of abc, the name is remove-instance-abc.
     */
    public String getName() {
        return String.format("remove-instance-%s", this.msg.getInstanceUuid());
    }

    /**
     * The chain reaches the deletion callback twice: once in its backup array and once as a
     * separate argument.
     */
    static final void run_aroundBody0(MonitorGroupBase$11 task, SyncTaskChain syncTaskChain) {
        task.monitorGroup.deleteMonitorInstance(task.msg.getInstanceUuid(),
                new MonitorGroupBase$11$1(task, task.msg, new AsyncBackup[]{syncTaskChain}, task.event, syncTaskChain));
    }

    static final void run_aroundBody2(MonitorGroupBase$11 task, SyncTaskChain syncTaskChain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
                new MonitorGroupBase$11$AjcClosure1(new Object[]{task, syncTaskChain}));
    }
}
