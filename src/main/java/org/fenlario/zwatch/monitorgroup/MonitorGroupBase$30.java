/*
 * Finishes handling a DeleteMonitorGroupAlarmMsg once the While loop over its items completes. The
 * first error in errs, if there is one, is set on the captured reply, and the reply is sent back
 * over the bus either way. The work runs as MonitorGroupBase$30$AjcClosure1 under the async-backup
 * around advice.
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
import org.fenlario.zwatch.monitorgroup.msg.DeleteMonitorGroupAlarmMsg;

class MonitorGroupBase$30 extends WhileDoneCompletion {
    final MonitorGroupBase this$0;
    private final List errs;
    private final MessageReply reply;
    private final DeleteMonitorGroupAlarmMsg msg;

    MonitorGroupBase$30(MonitorGroupBase monitorGroupBase, AsyncBackup backup, AsyncBackup[] backups, List errs, MessageReply reply, DeleteMonitorGroupAlarmMsg msg) {
        super(backup, backups);
        this.this$0 = monitorGroupBase;
        this.errs = errs;
        this.reply = reply;
        this.msg = msg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void done(ErrorCodeList errorCodeList) {
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[]{this, errorCodeList};
        // the completion body runs inside the async backup advice
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this, new MonitorGroupBase$30$AjcClosure1(args));
    }

    static final void done_aroundBody0(MonitorGroupBase$30 completion, ErrorCodeList errorCodeList) {
        // Only the first error reaches the caller; any others in errs are dropped, and
        // errorCodeList is not read. When errs is empty, the reply goes out with no error set
        // here.
        if (!completion.errs.isEmpty()) {
            completion.reply.setError((ErrorCode) completion.errs.get(0));
        }

        completion.this$0.bus.reply(completion.msg, completion.reply);
    }

}
