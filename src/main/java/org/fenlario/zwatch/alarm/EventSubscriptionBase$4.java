/*
 * Completion that finishes a change-state API call by publishing an
 * APIChangeEventSubscriptionStateEvent. done sets the thread context and then enters two nested
 * around-advices. The AsyncBackup advice proceeds through AjcClosure3 into done_aroundBody2. That
 * method hands the call to the CompletionSingleCallAspect advice through AjcClosure1, and only
 * that advice proceeds into done_aroundBody0, which builds and publishes the event.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.NoErrorCompletion;

class EventSubscriptionBase$4 extends NoErrorCompletion {
    final EventSubscriptionBase base;
    private final APIChangeEventSubscriptionStateMsg msg;

    EventSubscriptionBase$4(EventSubscriptionBase base, AsyncBackup[] backups,
            APIChangeEventSubscriptionStateMsg msg) {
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
                new EventSubscriptionBase$4$AjcClosure3(os));
    }

    static final void done_aroundBody0(EventSubscriptionBase$4 thisCompletion) {
        // The event is built with the message id, which ties it to the API call it answers.
        APIChangeEventSubscriptionStateEvent evt = new APIChangeEventSubscriptionStateEvent(thisCompletion.msg.getId());
        // The inventory is read from base.self when this body runs, not when the completion was
        // built, so it shows the subscription as it is at completion time.
        evt.setInventory(EventSubscriptionInventory.valueOf(thisCompletion.base.self));
        thisCompletion.base.bus.publish(evt);
    }

    /**
     * This is the middle layer: it runs inside the AsyncBackup advice and passes the same
     * completion on to the single-call advice.
     */
    static final void done_aroundBody2(EventSubscriptionBase$4 thisCompletion) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] os = new Object[1];
        os[0] = thisCompletion;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$5$dec27836(thisCompletion,
                new EventSubscriptionBase$4$AjcClosure1(os));
    }
}
