/*
 * Finishes one apply-template request after the template has been applied to the group. On success
 * it loads the group-template reference row for this group and the message's template uuid, sets
 * that row as the event's inventory and publishes the event. On failure it puts the error on the
 * event and publishes it instead. Both paths end with chain.next(), so the chain moves on whatever
 * the outcome. Each public callback first sets the thread context, then runs its body inside the
 * async-backup advice and, one level down, the single-call completion advice.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.db.Q;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.zwatch.monitorgroup.api.APIApplyMonitorTemplateToMonitorGroupEvent;
import org.fenlario.zwatch.monitorgroup.api.APIApplyMonitorTemplateToMonitorGroupMsg;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupTemplateRefInventory;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupTemplateRefVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupTemplateRefVO_;

class MonitorGroupBase$20$1 extends Completion {
    /**
     * Task that created this completion; its base gives access to the group (self) and the message
     * bus.
     */
    final MonitorGroupBase$20 owner;
    private final APIApplyMonitorTemplateToMonitorGroupMsg msg;
    private final APIApplyMonitorTemplateToMonitorGroupEvent event;
    private final SyncTaskChain chain;

    /**
     * backup and backups go to Completion; MonitorGroupBase$20 passes the message as backup and a
     * one-element array holding the chain.
     */
    MonitorGroupBase$20$1(MonitorGroupBase$20 owner, AsyncBackup backup, AsyncBackup[] backups, APIApplyMonitorTemplateToMonitorGroupMsg msg, APIApplyMonitorTemplateToMonitorGroupEvent event, SyncTaskChain chain) {
        super(backup, backups);
        this.owner = owner;
        this.msg = msg;
        this.event = event;
        this.chain = chain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[]{this};
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new MonitorGroupBase$20$1$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[]{this, errorCode};
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new MonitorGroupBase$20$1$AjcClosure7(args));
    }

    static final void success_aroundBody0(MonitorGroupBase$20$1 ajc$this) {
        // Filters on both groupUuid and templateUuid, so it picks the row that links this group to
        // the template just applied.
        MonitorGroupTemplateRefVO groupTemplateRefVO = Q.New(MonitorGroupTemplateRefVO.class).eq(MonitorGroupTemplateRefVO_.groupUuid, ajc$this.owner.base.self.getUuid()).eq(MonitorGroupTemplateRefVO_.templateUuid, ajc$this.msg.getTemplateUuid()).find();
        ajc$this.event.setInventory(MonitorGroupTemplateRefInventory.valueOf(groupTemplateRefVO));
        ajc$this.owner.base.bus.publish(ajc$this.event);
        // Called only after publishing, so the event is on the bus before the chain is told to
        // move on.
        ajc$this.chain.next();
    }

    /**
     * Reached from success through the async-backup advice; adds the single-call advice around the
     * success body, passing a closure that holds only this completion.
     */
    static final void success_aroundBody2(MonitorGroupBase$20$1 completion) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[]{completion};
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion, new MonitorGroupBase$20$1$AjcClosure1(args));
    }

    /**
     * No inventory is set on failure; the event carries only the error.
     */
    static final void fail_aroundBody4(MonitorGroupBase$20$1 ajc$this, ErrorCode err) {
        ajc$this.event.setError(err);
        ajc$this.owner.base.bus.publish(ajc$this.event);
        ajc$this.chain.next();
    }

    /**
     * Same layering as success_aroundBody2, with the error code placed after the completion in the
     * closure's argument array.
     */
    static final void fail_aroundBody6(MonitorGroupBase$20$1 completion, ErrorCode err) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[]{completion, err};
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion, new MonitorGroupBase$20$1$AjcClosure5(args));
    }
}
