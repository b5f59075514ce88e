/*
 * Completion for a While loop: when the loop ends, it sends the captured reply for the
 * CleanupMonitorGroupInvalidInstanceMsg back over the bus and then calls chain.next so the
 * SyncTaskChain can continue.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.message.MessageReply;
import org.fenlario.zwatch.monitorgroup.msg.CleanupMonitorGroupInvalidInstanceMsg;

class MonitorGroupBase$3$3 extends WhileDoneCompletion {
    final /* synthetic */ MonitorGroupBase$3 this$1;
    private final /* synthetic */ CleanupMonitorGroupInvalidInstanceMsg val$msg;
    private final /* synthetic */ MessageReply val$reply;
    private final /* synthetic */ SyncTaskChain val$chain;

    MonitorGroupBase$3$3(MonitorGroupBase$3 monitorGroupBase$3, AsyncBackup $anonymous0, AsyncBackup[] $anonymous1, CleanupMonitorGroupInvalidInstanceMsg cleanupMonitorGroupInvalidInstanceMsg, MessageReply messageReply, SyncTaskChain syncTaskChain) {
        super($anonymous0, $anonymous1);
        this.this$1 = monitorGroupBase$3;
        this.val$msg = cleanupMonitorGroupInvalidInstanceMsg;
        this.val$reply = messageReply;
        this.val$chain = syncTaskChain;
    }

    @Override
    public void done(ErrorCodeList errorCodeList) {
        // errorCodeList is ignored, so the reply goes out exactly as captured. Replying before
        // chain.next means the answer is sent before the chain moves on.
        this$1.this$0.bus.reply(val$msg, val$reply);
        val$chain.next();
    }

}
