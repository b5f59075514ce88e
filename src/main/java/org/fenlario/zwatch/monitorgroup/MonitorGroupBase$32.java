/*
 * Answers a DeleteMonitorGroupEventSubscriptionMsg once a WhileDoneCompletion loop finishes. done
 * ignores the ErrorCodeList it is given and reads its own errs list instead. If that list has
 * entries, the reply carries the first one as its error; otherwise the reply goes out unchanged.
 * done applies the AsyncBackupAspect around advice before the body runs.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.message.MessageReply;
import org.fenlario.zwatch.monitorgroup.msg.DeleteMonitorGroupEventSubscriptionMsg;

class MonitorGroupBase$32 extends WhileDoneCompletion {
    final MonitorGroupBase base;
    private final List errs;
    private final MessageReply reply;
    private final DeleteMonitorGroupEventSubscriptionMsg msg;

    MonitorGroupBase$32(MonitorGroupBase base, AsyncBackup backup, AsyncBackup[] backups, List errs, MessageReply reply, DeleteMonitorGroupEventSubscriptionMsg msg) {
        super(backup, backups);
        this.base = base;
        this.errs = errs;
        this.reply = reply;
        this.msg = msg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void done(ErrorCodeList errorCodeList) {
        Object[] args = new Object[]{this, errorCodeList};
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this,
                new MonitorGroupBase$32$AjcClosure1(args));
    }

    // body of done(), invoked through the AsyncBackupAspect around advice
    static final void done_aroundBody0(MonitorGroupBase$32 completion, ErrorCodeList errorCodeList) {
        // If three items failed, only errs.get(0) reaches the caller and the other two are
        // dropped. Each entry must be an ErrorCode, or the cast throws.
        if (!completion.errs.isEmpty()) {
            completion.reply.setError((ErrorCode) completion.errs.get(0));
        }
        // Each call of done sends one reply, whether or not errors were recorded.
        completion.base.bus.reply(completion.msg, completion.reply);
    }
}
