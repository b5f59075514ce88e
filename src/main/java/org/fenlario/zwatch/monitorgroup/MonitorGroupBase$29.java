/*
 * Handles the reply to one per-alarm request inside a While loop. On success it hard-deletes the
 * MonitorGroupAlarmVO row that links this monitor group to alarmUuid. On failure it appends the
 * reply's error to the shared errs list instead. Either way it calls compl.done once, so the loop
 * can move on.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.SQL;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupAlarmVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupAlarmVO_;

class MonitorGroupBase$29 extends CloudBusCallBack {
    final MonitorGroupBase this$0;
    /**
     * The list is shared by reference with the caller, and this class only appends to it.
     */
    private final List errs;
    private final WhileCompletion compl;
    private final String alarmUuid;

    MonitorGroupBase$29(MonitorGroupBase monitorGroupBase, AsyncBackup backup, AsyncBackup[] backups, List errs, WhileCompletion compl, String alarmUuid) {
        super(backup, backups);
        this.this$0 = monitorGroupBase;
        this.errs = errs;
        this.compl = compl;
        this.alarmUuid = alarmUuid;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[]{this, reply};
        // the callback body runs inside the async backup advice
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new MonitorGroupBase$29$AjcClosure1(args));
    }

    static final void run_aroundBody0(MonitorGroupBase$29 callBack, MessageReply reply) {
        // The early return keeps a failed item from deleting its link row and from calling done a
        // second time.
        if (!reply.isSuccess()) {
            callBack.errs.add(reply.getError());
            callBack.compl.done();
            return;
        }

        // The key is both the group's own uuid and alarmUuid, so only the row for this pair is
        // removed, not the alarm's links to other groups.
        SQL.New(MonitorGroupAlarmVO.class)
                .eq(MonitorGroupAlarmVO_.groupUuid, callBack.this$0.self.getUuid())
                .eq(MonitorGroupAlarmVO_.alarmUuid, callBack.alarmUuid)
                .hardDelete();

        callBack.compl.done();
    }

}
