/*
 * Handles the bus reply for one alarm update in the While loop started by MonitorGroupBase$2. A
 * failed reply appends its error to the shared errs list, and compl.done() is always called so the
 * next uuid is processed. run applies the SetThreadContextAspect and AsyncBackupAspect advice
 * before run_aroundBody0 does this work.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;

class MonitorGroupBase$2$1 extends CloudBusCallBack {
    /**
     * Shared by every iteration of one loop run. MonitorGroupBase$2$2 reads it once all iterations
     * have called done.
     */
    private final List errs;
    private final WhileCompletion compl;

    MonitorGroupBase$2$1(MonitorGroupBase$2 outer, AsyncBackup backup, AsyncBackup[] backups, List errs, WhileCompletion compl) {
        super(backup, backups);
        this.errs = errs;
        this.compl = compl;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new MonitorGroupBase$2$1$AjcClosure1(new Object[]{this, reply}));
    }

    static final void run_aroundBody0(MonitorGroupBase$2$1 callback, MessageReply reply) {
        if (!reply.isSuccess()) {
            callback.errs.add(reply.getError());
        }

        // Runs on success and failure alike, so one failed alarm does not stop the remaining
        // updates.
        callback.compl.done();
    }
}
