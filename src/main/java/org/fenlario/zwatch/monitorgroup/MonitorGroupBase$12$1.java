/*
 * Reply callback for one alarm-label update sent by the update-alarms-label flow step. run applies
 * the thread-context before advice and AsyncBackupAspect around advice, which proceeds into
 * run_aroundBody0. errs and compl are shared with the step's While loop and with that loop's
 * completion.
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

class MonitorGroupBase$12$1 extends CloudBusCallBack {
    final MonitorGroupBase$12 flow;
    private final List errs;
    private final WhileCompletion compl;

    MonitorGroupBase$12$1(MonitorGroupBase$12 flow, AsyncBackup backup, AsyncBackup[] backups, List errs, WhileCompletion compl) {
        super(backup, backups);
        this.flow = flow;
        this.errs = errs;
        this.compl = compl;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply messageReply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new MonitorGroupBase$12$1$AjcClosure1(new Object[]{this, messageReply}));
    }

    static final void run_aroundBody0(MonitorGroupBase$12$1 callback, MessageReply messageReply) {
        // A failed reply only appends its error to the shared list. Whether the step fails is
        // decided once all alarms have finished.
        if (!messageReply.isSuccess()) {
            callback.errs.add(messageReply.getError());
        }
        // done is called on success and on failure alike, so the While loop moves on to its next
        // alarm either way.
        callback.compl.done();
    }
}
