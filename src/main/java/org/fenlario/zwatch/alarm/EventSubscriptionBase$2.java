/*
 * Completion that answers an UpdateEventSubscriptionLabelMsg with the reply it was given at
 * construction. done sets the thread context and then enters two nested around-advices. The
 * AsyncBackup advice proceeds through AjcClosure3 into done_aroundBody2. That method passes the
 * call to the CompletionSingleCallAspect advice through AjcClosure1, and only that advice proceeds
 * into done_aroundBody0, which sends the reply on the bus.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.zwatch.message.UpdateEventSubscriptionLabelMsg;
import org.fenlario.zwatch.message.UpdateEventSubscriptionLabelReply;

class EventSubscriptionBase$2 extends NoErrorCompletion {
    final EventSubscriptionBase base;
    private final UpdateEventSubscriptionLabelMsg msg;
    /**
     * The reply is built by the caller and only sent from here; it is not changed in this class.
     */
    private final UpdateEventSubscriptionLabelReply reply;

    EventSubscriptionBase$2(EventSubscriptionBase base, AsyncBackup[] backups, UpdateEventSubscriptionLabelMsg msg,
            UpdateEventSubscriptionLabelReply reply) {
        super(backups);
        this.base = base;
        this.msg = msg;
        this.reply = reply;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void done() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$6$936222c0(this);
        // AsyncBackup advice wraps the single-call advice, which wraps the body
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // One slot is enough, since done takes no argument; the closures read the completion back
        // from index 0.
        Object[] os = new Object[1];
        os[0] = this;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$5$dec27836(this,
                new EventSubscriptionBase$2$AjcClosure3(os));
    }

    /**
     * The reply goes out only when the single-call advice lets the call through to this body.
     */
    static final void done_aroundBody0(EventSubscriptionBase$2 thisCompletion) {
        thisCompletion.base.bus.reply(thisCompletion.msg, thisCompletion.reply);
    }

    /**
     * This is the middle layer: it runs inside the AsyncBackup advice and passes the same
     * completion on to the single-call advice.
     */
    static final void done_aroundBody2(EventSubscriptionBase$2 thisCompletion) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] os = new Object[1];
        os[0] = thisCompletion;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$5$dec27836(thisCompletion,
                new EventSubscriptionBase$2$AjcClosure1(os));
    }
}
