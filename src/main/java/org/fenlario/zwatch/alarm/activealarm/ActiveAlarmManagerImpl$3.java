/*
 * Bus callback for a single alarm-creation request made inside an iteration. Each reply goes
 * through the thread-context before advice and the async-backup around advice, then into
 * handleReply. A failed reply adds its error to errs. A successful reply persists a new
 * ActiveAlarmVO that links the account, the created alarm and the template. compl.done is called
 * in both cases, so the iteration moves on even after a failure.
 */
package org.fenlario.zwatch.alarm.activealarm;

import java.util.List;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.MessageReply;
import org.fenlario.zwatch.alarm.CreateAlarmReply;
import org.fenlario.zwatch.alarm.activealarm.entity.ActiveAlarmTemplateVO;
import org.fenlario.zwatch.alarm.activealarm.entity.ActiveAlarmVO;

class ActiveAlarmManagerImpl$3 extends CloudBusCallBack {
    final  ActiveAlarmManagerImpl outer;
    /**
     * Failed replies append here; the list is never cleared in this class, so it accumulates
     * across callbacks that share it.
     */
    private final List<ErrorCode> errs;
    private final String accountUuid;
    private final ActiveAlarmTemplateVO templateVO;
    private final WhileCompletion compl;

    ActiveAlarmManagerImpl$3(ActiveAlarmManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, List<ErrorCode> errs, String accountUuid, ActiveAlarmTemplateVO templateVO, WhileCompletion compl) {
        super(backup, backups);
        outer = impl;

        this.errs = errs;
        this.accountUuid = accountUuid;
        this.templateVO = templateVO;
        this.compl = compl;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new ActiveAlarmManagerImpl$3$AjcClosure1(new Object[] {
                this, reply
        }));
    }

    // Records the created alarm as an active alarm, or collects the error
    static final void handleReply(ActiveAlarmManagerImpl$3 callback, MessageReply reply) {
        if (!reply.isSuccess()) {
            callback.errs.add(reply.getError());
        } else {
            // The cast runs only on success, where the reply is taken to be a CreateAlarmReply
            // carrying the created alarm's inventory.
            CreateAlarmReply createReply = (CreateAlarmReply) reply;
            String alarmUuid = createReply.getInventory().getUuid();
            ActiveAlarmVO activeAlarmVO = new ActiveAlarmVO();
            // The active-alarm record gets its own fresh UUID, separate from the created alarm's
            // UUID stored as alarmUuid.
            activeAlarmVO.setUuid(Platform.getUuid());
            activeAlarmVO.setAccountUuid(callback.accountUuid);
            activeAlarmVO.setAlarmUuid(alarmUuid);
            activeAlarmVO.setNamespace(callback.templateVO.getNamespace());
            activeAlarmVO.setTemplateUuid(callback.templateVO.getUuid());
            callback.outer.dbf.persist(activeAlarmVO);
        }
        // Reached on both branches, so one failed reply does not stall the iteration.
        callback.compl.done();
    }
}
