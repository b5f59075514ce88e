/*
 * Turns the bus reply for an unsubscribe request into the published APIUnsubscribeEventEvent. run
 * sets the thread context and then passes this callback and the reply, wrapped in a closure, to
 * the AsyncBackup around-advice, which reaches run_aroundBody0. A failed reply puts its error on
 * the event, and the event is published in both cases.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class EventSubscriptionBase$20 extends CloudBusCallBack {
    final EventSubscriptionBase base;
    private final APIUnsubscribeEventEvent evt;

    EventSubscriptionBase$20(EventSubscriptionBase base, AsyncBackup backup, AsyncBackup[] backups,
            APIUnsubscribeEventEvent event) {
        super(backup, backups);
        this.base = base;
        this.evt = event;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        // the callback body runs inside the AsyncBackup advice
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 holds this callback and slot 1 the reply, the positions the closure reads them
        // back from.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = reply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new EventSubscriptionBase$20$AjcClosure1(os));
    }

    static final void run_aroundBody0(EventSubscriptionBase$20 callback, MessageReply reply) {
        if (!reply.isSuccess()) {
            // The event keeps no error on success, so subscribers tell success from failure by
            // whether an error is set.
            callback.evt.setError(reply.getError());
        }
        // Publishing sits outside the if, so a failure is still reported, carrying the copied
        // error, and not dropped.
        callback.base.bus.publish(callback.evt);
    }
}
