/*
 * Final completion of a While loop run while handling a CleanupMonitorGroupInvalidInstanceMsg.
 * Once every step is done, it sends the prepared reply for that message and releases the sync task
 * chain. done runs its body inside AsyncBackupAspect's around advice, and the constructor
 * registers the object with HasThreadContextAspect.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.message.MessageReply;
import org.fenlario.zwatch.monitorgroup.msg.CleanupMonitorGroupInvalidInstanceMsg;

class MonitorGroupBase$16$2 extends WhileDoneCompletion {
    final MonitorGroupBase$16 outer;

    private final CleanupMonitorGroupInvalidInstanceMsg msg;

    private final MessageReply reply;

    private final SyncTaskChain chain;

    MonitorGroupBase$16$2(MonitorGroupBase$16 outer, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups,
            CleanupMonitorGroupInvalidInstanceMsg msg, MessageReply reply, SyncTaskChain chain) {
        super(asyncBackup, asyncBackups);
        this.outer = outer;
        this.msg = msg;
        this.reply = reply;
        this.chain = chain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void done(ErrorCodeList errorCodeList) {
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this,
                new MonitorGroupBase$16$2$AjcClosure1(new Object[] {this, errorCodeList}));
    }

    static final void done_aroundBody0(MonitorGroupBase$16$2 completion, ErrorCodeList errorCodeList) {
        // The reply goes out before the chain is released; if chain.next() were skipped, later
        // tasks queued on the same chain would keep waiting.
        completion.outer.base.bus.reply(completion.msg, completion.reply);
        completion.chain.next();
    }
}
