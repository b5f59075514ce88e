/*
 * Completion for revoking a monitor template from a monitor group, with no aspect wrapping.
 * Success hard-deletes the MonitorGroupTemplateRefVO rows that match the message's group and
 * template UUIDs and then replies. Failure records the error code on the reply and replies. Both
 * paths send the same reply object for the same message through the object that
 * MonitorGroupBase._access$0 returns.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.db.SQL;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.MessageReply;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupTemplateRefVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupTemplateRefVO_;
import org.fenlario.zwatch.monitorgroup.msg.RevokeMonitorTemplateFromMonitorGroupMsg;

class MonitorGroupBase$39 extends Completion {
    private final RevokeMonitorTemplateFromMonitorGroupMsg val$msg;
    private final MessageReply val$reply;
    final MonitorGroupBase this$0;

    MonitorGroupBase$39(MonitorGroupBase this$0, AsyncBackup backup, AsyncBackup[] backups, RevokeMonitorTemplateFromMonitorGroupMsg revokeMonitorTemplateFromMonitorGroupMsg, MessageReply messageReply) {
        super(backup, backups);
        this.this$0 = this$0;
        this.val$msg = revokeMonitorTemplateFromMonitorGroupMsg;
        this.val$reply = messageReply;
    }

    @Override
    public void success() {
        // The delete runs before the reply, so the caller gets its answer only after the link rows
        // are gone.
        SQL.New(MonitorGroupTemplateRefVO.class).eq(MonitorGroupTemplateRefVO_.groupUuid, this.val$msg.getGroupUuid()).eq(MonitorGroupTemplateRefVO_.templateUuid, this.val$msg.getTemplateUuid()).hardDelete();
        MonitorGroupBase._access$0(this.this$0).reply(this.val$msg, this.val$reply);
    }

    @Override
    public void fail(ErrorCode errorCode) {
        // setError must come before reply so that the reply that goes out carries the failure.
        this.val$reply.setError(errorCode);
        MonitorGroupBase._access$0(this.this$0).reply(this.val$msg, this.val$reply);
    }
}
