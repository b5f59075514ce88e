/*
 * Queued task that applies the message's template to this monitor group. run sets the thread
 * context, then passes through the async-backup advice and the log-safe advice. After that,
 * run_aroundBody0 hands the template uuid to MonitorGroupBase.access$8 together with a
 * MonitorGroupBase$20$1 completion, which publishes the event and advances the chain.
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
import org.fenlario.zwatch.monitorgroup.api.APIApplyMonitorTemplateToMonitorGroupEvent;
import org.fenlario.zwatch.monitorgroup.api.APIApplyMonitorTemplateToMonitorGroupMsg;

class MonitorGroupBase$20 extends ChainTask {
    final MonitorGroupBase base;
    private final APIApplyMonitorTemplateToMonitorGroupMsg msg;
    private final APIApplyMonitorTemplateToMonitorGroupEvent event;

    MonitorGroupBase$20(MonitorGroupBase base, AsyncBackup backup, AsyncBackup[] backups, APIApplyMonitorTemplateToMonitorGroupMsg msg, APIApplyMonitorTemplateToMonitorGroupEvent event) {
        super(backup, backups);
        this.base = base;
        this.msg = msg;
        this.event = event;
        HasThreadContextAspect threadContextAspect = HasThreadContextAspect.aspectOf();

        // Both advice calls run after the fields are set; the finally makes the mask-words advice
        // run even if the thread-context advice throws.
        try {
            threadContextAspect.ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect maskWordsAspect = PassMaskWordsAspect.aspectOf();
            maskWordsAspect.ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }

    }

    /**
     * Returns the group's syncThreadName, so every task built from one MonitorGroupBase reports
     * the same signature.
     */
    public String getSyncSignature() {
        return this.base.syncThreadName;
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect threadContextAspect = SetThreadContextAspect.aspectOf();
        threadContextAspect.ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[]{this, chain};
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new MonitorGroupBase$20$AjcClosure3(args));
    }

    /**
     * For template uuid t1 and group uuid g1 this gives
     * apply-monitorTemplate-t1-to-monitorGroup-g1.
     */
    public String getName() {
        return String.format("apply-monitorTemplate-%s-to-monitorGroup-%s", this.msg.getTemplateUuid(), this.msg.getMonitorGroupUuid());
    }

    static final void run_aroundBody0(MonitorGroupBase$20 ajc$this, SyncTaskChain chain) {
        // msg is passed twice, once as the completion's backup and once as the message whose
        // template uuid the completion later queries by; the chain is both the only extra backup
        // and the chain it advances.
        MonitorGroupBase.access$8(ajc$this.base, ajc$this.msg.getTemplateUuid(), new MonitorGroupBase$20$1(ajc$this, ajc$this.msg, new AsyncBackup[]{chain}, ajc$this.msg, ajc$this.event, chain));
    }

    static final void run_aroundBody2(MonitorGroupBase$20 task, SyncTaskChain chain) {
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] args = new Object[]{task, chain};
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new MonitorGroupBase$20$AjcClosure1(args));
    }
}
