/*
 * Completion callback that publishes the stored APIRemoveLabelFromEventSubscriptionEvent on the
 * owning object's bus when done() runs. done() applies thread-context before advice, then enters
 * the async-backup around advice. Proceeding from there runs AjcClosure3 into done_aroundBody2,
 * which wraps AjcClosure1 in the single-call around advice. Proceeding again reaches
 * done_aroundBody0 and the publish.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.NoErrorCompletion;

class EventSubscriptionBase$6 extends NoErrorCompletion {
    private final APIRemoveLabelFromEventSubscriptionEvent evt;
    final EventSubscriptionBase this$0;

    EventSubscriptionBase$6(EventSubscriptionBase base, AsyncBackup[] asyncBackups, APIRemoveLabelFromEventSubscriptionEvent event) {
        super(asyncBackups);
        this.this$0 = base;
        this.evt = event;
        // Applies the thread-context after advice only once both fields are assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void done() {
        // Runs ahead of the whole around chain, so it applies whether or not the inner advice
        // proceeds.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$6$936222c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$5$dec27836(this, new EventSubscriptionBase$6$AjcClosure3(new Object[]{this}));
    }

    static final void done_aroundBody0(EventSubscriptionBase$6 ajc$this) {
        ajc$this.this$0.bus.publish(ajc$this.evt);
    }

    static final void done_aroundBody2(EventSubscriptionBase$6 ajc$this) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$5$dec27836(ajc$this, new EventSubscriptionBase$6$AjcClosure1(new Object[]{ajc$this}));
    }
}
