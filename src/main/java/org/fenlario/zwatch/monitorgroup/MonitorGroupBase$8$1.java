/*
 * Reply callback for one UpdateEventSubscriptionLabelMsg: it records a failed reply's error in the
 * shared list and then finishes the current While item, so one failure does not stop the other
 * subscriptions.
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

class MonitorGroupBase$8$1 extends CloudBusCallBack {
    final MonitorGroupBase$8 outer;

    /**
     * Shared with the loop's completion, which turns a non-empty list into a flow failure.
     */
    private final List errs;
    private final WhileCompletion compl;

    MonitorGroupBase$8$1(MonitorGroupBase$8 outer, AsyncBackup backup, AsyncBackup[] backups, List errs, WhileCompletion compl) {
        super(backup, backups);
        this.outer = outer;
        this.errs = errs;
        this.compl = compl;
        // The HasThreadContext after-advice runs on the finished instance.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(MessageReply reply) {
        // The thread-context before-advice runs first, then the async-backup around advice
        // proceeds into run_aroundBody0.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new MonitorGroupBase$8$1$AjcClosure1(new Object[]{this, reply}));
    }

    static final void run_aroundBody0(MonitorGroupBase$8$1 callback, MessageReply reply) {
        if (!reply.isSuccess()) {
            callback.errs.add(reply.getError());
        }

        // Runs for success and failure alike; e.g. a failed reply adds one error and still
        // completes the item.
        callback.compl.done();
    }
}
