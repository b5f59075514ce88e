/*
 * Completion that answers an EventSubscriptionDeletionMsg with an empty
 * EventSubscriptionDeletionReply once the deletion work is done. done sets the thread context and
 * then enters two nested around-advices. The AsyncBackup advice proceeds through AjcClosure3 into
 * done_aroundBody2. That method hands the call to the CompletionSingleCallAspect advice through
 * AjcClosure1, and only that advice proceeds into done_aroundBody0, which sends the reply. Only
 * the message is kept as state.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.zwatch.message.EventSubscriptionDeletionMsg;
import org.fenlario.zwatch.message.EventSubscriptionDeletionReply;

class EventSubscriptionBase$3 extends NoErrorCompletion {
    final EventSubscriptionBase base;
    private final EventSubscriptionDeletionMsg msg;

    EventSubscriptionBase$3(EventSubscriptionBase base, AsyncBackup[] backups, EventSubscriptionDeletionMsg msg) {
        super(backups);
        this.base = base;
        this.msg = msg;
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
                new EventSubscriptionBase$3$AjcClosure3(os));
    }

    static final void done_aroundBody0(EventSubscriptionBase$3 thisCompletion) {
        // A new reply is built each time the body runs, and nothing is set on it, so the sender
        // receives no error.
        thisCompletion.base.bus.reply(thisCompletion.msg, new EventSubscriptionDeletionReply());
    }

    /**
     * This is the middle layer: it runs inside the AsyncBackup advice and passes the same
     * completion on to the single-call advice.
     */
    static final void done_aroundBody2(EventSubscriptionBase$3 thisCompletion) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] os = new Object[1];
        os[0] = thisCompletion;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$5$dec27836(thisCompletion,
                new EventSubscriptionBase$3$AjcClosure1(os));
    }
}
