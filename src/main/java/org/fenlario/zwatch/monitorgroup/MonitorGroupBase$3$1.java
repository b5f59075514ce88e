/*
 * Handles the reply to one UpdateEventSubscriptionMsg sent by MonitorGroupBase$3. If the reply
 * failed, its error is appended to the shared errs list. compl.done is called in both cases, so
 * the While loop keeps going over the remaining subscriptions.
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

class MonitorGroupBase$3$1 extends CloudBusCallBack {
    final MonitorGroupBase$3 this$1;
    /**
     * This is the same list that the final completion, MonitorGroupBase$3$2, inspects;
     * MonitorGroupBase$3.run creates it fresh on each run.
     */
    private final List errs;
    private final WhileCompletion compl;

    MonitorGroupBase$3$1(MonitorGroupBase$3 this$1, AsyncBackup backup, AsyncBackup[] backups, List errs, WhileCompletion compl) {
        super(backup, backups);
        this.this$1 = this$1;
        this.errs = errs;
        this.compl = compl;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[]{this, reply};
        // the callback body runs inside the async backup advice
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new MonitorGroupBase$3$1$AjcClosure1(args));
    }

    static final void run_aroundBody0(MonitorGroupBase$3$1 callBack, MessageReply reply) {
        // A failure does not end the loop early, so every subscription is still tried, and the
        // flow's outcome is decided only after all replies are in.
        if (!reply.isSuccess()) {
            callBack.errs.add(reply.getError());
        }
        callBack.compl.done();
    }

}
