/*
 * Bus callback for a single alarm-deletion request inside an iteration. The reply goes through the
 * thread-context before advice and the async-backup around advice into handleReply. A failed reply
 * adds its error to errs. A successful reply hard-deletes every ActiveAlarmVO row whose alarmUuid
 * matches. compl.done follows in both cases, so the iteration continues.
 */
package org.fenlario.zwatch.alarm.activealarm;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.SQL;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.MessageReply;
import org.fenlario.zwatch.alarm.activealarm.entity.ActiveAlarmVO;
import org.fenlario.zwatch.alarm.activealarm.entity.ActiveAlarmVO_;

class ActiveAlarmManagerImpl$5 extends CloudBusCallBack {
    final  ActiveAlarmManagerImpl outer;
    private final List<ErrorCode> errs;
    /**
     * UUID of the alarm whose deletion was requested; matched against ActiveAlarmVO.alarmUuid, not
     * the record's own uuid.
     */
    private final String alarmUuid;
    private final WhileCompletion compl;

    ActiveAlarmManagerImpl$5(ActiveAlarmManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, List<ErrorCode> errs, String alarmUuid, WhileCompletion compl) {
        super(backup, backups);
        outer = impl;

        this.errs = errs;
        this.alarmUuid = alarmUuid;
        this.compl = compl;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new ActiveAlarmManagerImpl$5$AjcClosure1(new Object[] {
                this, reply
        }));
    }

    // Removes the active alarm record once the alarm is deleted, or collects the error
    static final void handleReply(ActiveAlarmManagerImpl$5 callback, MessageReply reply) {
        if (!reply.isSuccess()) {
            callback.errs.add(reply.getError());
        } else {
            // Rows are removed outright; if no row matches, nothing is deleted and the step still
            // counts as done.
            SQL.New(ActiveAlarmVO.class).eq(ActiveAlarmVO_.alarmUuid, callback.alarmUuid).hardDelete();
        }
        callback.compl.done();
    }
}
