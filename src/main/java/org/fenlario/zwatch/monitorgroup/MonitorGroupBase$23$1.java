/*
 * Reply callback for one item of a loop: a failed reply adds its error to errs, and the loop
 * completion is marked done in every case. run sets the thread context, then runs that body inside
 * the async-backup advice.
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

class MonitorGroupBase$23$1 extends CloudBusCallBack {
    final MonitorGroupBase$23 owner;
    /**
     * Errors gathered from replies; MonitorGroupBase$23$2 reads an errs list of the same kind to
     * decide whether the flow fails.
     */
    private final List errs;
    private final WhileCompletion compl;

    MonitorGroupBase$23$1(MonitorGroupBase$23 owner, AsyncBackup backup, AsyncBackup[] backups, List errs, WhileCompletion compl) {
        super(backup, backups);
        this.owner = owner;
        this.errs = errs;
        this.compl = compl;
        HasThreadContextAspect threadContextAspect = HasThreadContextAspect.aspectOf();
        threadContextAspect.ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect threadContextAspect = SetThreadContextAspect.aspectOf();
        threadContextAspect.ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[]{this, reply};
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new MonitorGroupBase$23$1$AjcClosure1(args));
    }

    static final void run_aroundBody0(MonitorGroupBase$23$1 ajc$this, MessageReply reply) {
        if (!reply.isSuccess()) {
            ajc$this.errs.add(reply.getError());
        }

        // done runs for failures too, so a failed reply is recorded rather than raised and the
        // loop still counts that item as finished.
        ajc$this.compl.done();
    }
}
