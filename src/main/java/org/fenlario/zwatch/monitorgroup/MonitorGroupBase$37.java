/*
 * Completion that ends a revoke-template request for a monitor group. On success it hard-deletes
 * the MonitorGroupTemplateRefVO rows that match the message's group UUID and template UUID, then
 * replies. On failure it puts the error code on the reply and sends it. Each public callback first
 * runs SetThreadContextAspect before-advice and then hands a closure to AsyncBackupAspect
 * around-advice. success_aroundBody2 and fail_aroundBody6 hand further closures to
 * CompletionSingleCallAspect, so the work in success_aroundBody0 and fail_aroundBody4 runs only
 * when the advice proceeds through those closures.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.db.SQL;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.MessageReply;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupTemplateRefVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupTemplateRefVO_;
import org.fenlario.zwatch.monitorgroup.msg.RevokeMonitorTemplateFromMonitorGroupMsg;

class MonitorGroupBase$37 extends Completion {
    private final RevokeMonitorTemplateFromMonitorGroupMsg msg;
    private final MessageReply reply;
    /**
     * Outer instance; both result paths use its bus to send the reply.
     */
    final MonitorGroupBase this$0;

    MonitorGroupBase$37(MonitorGroupBase this$0, AsyncBackup backup, AsyncBackup[] backups, RevokeMonitorTemplateFromMonitorGroupMsg msg, MessageReply reply) {
        super(backup, backups);
        this.this$0 = this$0;
        this.msg = msg;
        this.reply = reply;
        // Registers the instance with HasThreadContextAspect only after all three fields have been
        // assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        // The success work does not run here directly; it runs only through the closure given to
        // the around-advice.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new MonitorGroupBase$37$AjcClosure3(new Object[]{this}));
    }

    // Removes the template reference from the group and answers the message.
    static final void success_aroundBody0(MonitorGroupBase$37 completion) {
        // Filtering on both the group UUID and the template UUID limits the delete to this one
        // group-template link, so other groups that use the same template keep their rows.
        SQL.New(MonitorGroupTemplateRefVO.class).eq(MonitorGroupTemplateRefVO_.groupUuid, completion.msg.getGroupUuid()).eq(MonitorGroupTemplateRefVO_.templateUuid, completion.msg.getTemplateUuid()).hardDelete();
        // The reply is sent after the delete, so a successful reply follows the removal of the
        // link.
        completion.this$0.bus.reply(completion.msg, completion.reply);
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new MonitorGroupBase$37$AjcClosure7(new Object[]{this, errorCode}));
    }

    /**
     * On failure no rows are touched, and the caller's reply carries the error code instead.
     */
    static final void fail_aroundBody4(MonitorGroupBase$37 completion, ErrorCode errorCode) {
        completion.reply.setError(errorCode);
        completion.this$0.bus.reply(completion.msg, completion.reply);
    }

    /**
     * Wraps the success body in CompletionSingleCallAspect around-advice and passes this
     * completion as the closure's state.
     */
    static final void success_aroundBody2(MonitorGroupBase$37 completion) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion, new MonitorGroupBase$37$AjcClosure1(new Object[]{completion}));
    }

    /**
     * Wraps the failure body the same way, storing the error code beside the completion in the
     * closure state.
     */
    static final void fail_aroundBody6(MonitorGroupBase$37 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion, new MonitorGroupBase$37$AjcClosure5(new Object[]{completion, errorCode}));
    }
}
