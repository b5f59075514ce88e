/*
 * A bus reply callback for a request about the monitor group. A failed reply forwards its error to
 * the caller's completion. A successful reply hard-deletes the group's instance rows, then the
 * group row, and then reports success. run first sets the thread context through
 * SetThreadContextAspect. It then lets AsyncBackupAspect drive the body through AjcClosure1, which
 * calls run_aroundBody0 with this callback and the reply.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.SQL;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceVO_;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupVO;

class MonitorGroupBase$19 extends CloudBusCallBack {
    final MonitorGroupBase base;
    private final Completion completion;

    MonitorGroupBase$19(MonitorGroupBase base, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
        super(backup, backups);
        this.base = base;
        this.completion = completion;
        // HasThreadContextAspect registration happens after the fields are set, as the
        // constructor's final step.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new MonitorGroupBase$19$AjcClosure1(new Object[]{this, reply}));
    }

    static final void run_aroundBody0(MonitorGroupBase$19 callback, MessageReply reply) {
        // On a failed reply nothing is deleted, so the group and its instances remain in the
        // database.
        if (!reply.isSuccess()) {
            callback.completion.fail(reply.getError());
        } else {
            // Instance rows go before the group row. An exception here skips the group delete and
            // the success call.
            SQL.New(MonitorGroupInstanceVO.class).eq(MonitorGroupInstanceVO_.groupUuid, callback.base.self.getUuid()).hardDelete();
            SQL.New(MonitorGroupVO.class).eq(ResourceVO_.uuid, callback.base.self.getUuid()).hardDelete();
            callback.completion.success();
        }
    }
}
