/*
 * Completion callback for a label update that publishes an APIAddLabelToEventSubscriptionEvent,
 * the same event type the add path sends. done() applies thread-context before advice, then the
 * async-backup around advice proceeds via AjcClosure3 into done_aroundBody2. The single-call
 * around advice then proceeds via AjcClosure1 into done_aroundBody0. That body reads the label
 * from the database and publishes it.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.NoErrorCompletion;

class EventSubscriptionBase$9 extends NoErrorCompletion {
    private final APIUpdateEventSubscriptionLabelMsg msg;
    final EventSubscriptionBase this$0;

    EventSubscriptionBase$9(EventSubscriptionBase base, AsyncBackup[] asyncBackups, APIUpdateEventSubscriptionLabelMsg msg) {
        super(asyncBackups);
        this.this$0 = base;
        this.msg = msg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void done() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$6$936222c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$5$dec27836(this, new EventSubscriptionBase$9$AjcClosure3(new Object[]{this}));
    }

    static final void done_aroundBody0(EventSubscriptionBase$9 ajc$this) {
        APIAddLabelToEventSubscriptionEvent evt = new APIAddLabelToEventSubscriptionEvent(ajc$this.msg.getId());
        // Looked up by the message UUID only when the event is built, so the inventory shows the
        // row as currently stored, not the request's own values.
        evt.setInventory(EventSubscriptionLabelInventory.valueOf(ajc$this.this$0.dbf.findByUuid(ajc$this.msg.getUuid(), EventSubscriptionLabelVO.class)));
        ajc$this.this$0.bus.publish(evt);
    }

    static final void done_aroundBody2(EventSubscriptionBase$9 ajc$this) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$5$dec27836(ajc$this, new EventSubscriptionBase$9$AjcClosure1(new Object[]{ajc$this}));
    }
}
