/*
 * Handles the reply to a reload message sent on the cloud bus for one management node, as one step
 * of a loop driven by a WhileCompletion. run sets the thread context and then hands this callback
 * and the reply to the AsyncBackup around-advice, which reaches run_aroundBody0 through a closure.
 * That body logs a failed reply at debug level and then calls completion.done(), so the loop moves
 * on whether or not the reload succeeded.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;

class EventSubscriptionBase$16 extends CloudBusCallBack {
    final EventSubscriptionBase base;
    /**
     * The message is kept only so that a failure log can name its management node UUID.
     */
    private final ReloadEventSubscriptionMsg rmsg;
    private final WhileCompletion completion;

    EventSubscriptionBase$16(EventSubscriptionBase base, AsyncBackup backup, AsyncBackup[] backups,
            ReloadEventSubscriptionMsg msg, WhileCompletion completion) {
        super(backup, backups);
        this.base = base;
        this.rmsg = msg;
        this.completion = completion;
        // The HasThreadContextAspect after-advice is given the finished object, so it is called
        // last, once every field is set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        // the callback body runs inside the AsyncBackup advice
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 holds this callback and slot 1 the reply; the closure reads them back by these
        // positions, so the order is fixed.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = reply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new EventSubscriptionBase$16$AjcClosure1(os));
    }

    static final void run_aroundBody0(EventSubscriptionBase$16 callback, MessageReply reply) {
        if (!reply.isSuccess()) {
            EventSubscriptionBase.logger.debug(String.format("Failed to reload no node[uuid:%s]",
                    callback.rmsg.getManagementNodeUuid()));
        }
        // Called outside the if, so a failed reply does not stop the loop.
        callback.completion.done();
    }
}
