/*
 * Completion callback that publishes an APIAddLabelToEventSubscriptionEvent carrying the label
 * inventory supplied at construction. done() applies thread-context before advice, then enters the
 * async-backup around advice. Its proceed runs AjcClosure3 into done_aroundBody2, which hands
 * AjcClosure1 to the single-call around advice. That advice's proceed reaches done_aroundBody0,
 * where the event is built and sent.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.NoErrorCompletion;

class EventSubscriptionBase$8 extends NoErrorCompletion {
    private final APIAddLabelToEventSubscriptionMsg msg;
    private final EventSubscriptionLabelInventory inv;
    final EventSubscriptionBase this$0;

    EventSubscriptionBase$8(EventSubscriptionBase base, AsyncBackup[] asyncBackups, APIAddLabelToEventSubscriptionMsg msg, EventSubscriptionLabelInventory inventory) {
        super(asyncBackups);
        this.this$0 = base;
        this.msg = msg;
        this.inv = inventory;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void done() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$6$936222c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$5$dec27836(this, new EventSubscriptionBase$8$AjcClosure3(new Object[]{this}));
    }

    static final void done_aroundBody0(EventSubscriptionBase$8 ajc$this) {
        // The event takes the request message's ID, so it carries the same ID as the request.
        APIAddLabelToEventSubscriptionEvent evt = new APIAddLabelToEventSubscriptionEvent(ajc$this.msg.getId());
        // Uses the inventory handed in as it is; this path does no database read.
        evt.setInventory(ajc$this.inv);
        ajc$this.this$0.bus.publish(evt);
    }

    static final void done_aroundBody2(EventSubscriptionBase$8 ajc$this) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$5$dec27836(ajc$this, new EventSubscriptionBase$8$AjcClosure1(new Object[]{ajc$this}));
    }
}
