/*
 * Answers a revoke-template request once the bus reply arrives: any error in the reply is copied
 * onto the captured event, and the event is then published. The thread context is set first, and
 * the work runs as MonitorGroupBase$28$AjcClosure1 under the async-backup around advice.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;
import org.fenlario.zwatch.monitorgroup.api.APIRevokeMonitorTemplateFromMonitorGroupEvent;

class MonitorGroupBase$28 extends CloudBusCallBack {
    final MonitorGroupBase this$0;
    /**
     * The event published when the reply comes in; this same instance carries the error when there
     * is one.
     */
    private final APIRevokeMonitorTemplateFromMonitorGroupEvent event;

    MonitorGroupBase$28(MonitorGroupBase monitorGroupBase, AsyncBackup backup, AsyncBackup[] backups, APIRevokeMonitorTemplateFromMonitorGroupEvent event) {
        super(backup, backups);
        this.this$0 = monitorGroupBase;
        this.event = event;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[]{this, reply};
        // the callback body runs inside the async backup advice
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new MonitorGroupBase$28$AjcClosure1(args));
    }

    static final void run_aroundBody0(MonitorGroupBase$28 callBack, MessageReply reply) {
        // A failed reply still leads to the event being published, with only its error field set,
        // so the requester hears back on success and on failure.
        if (!reply.isSuccess()) {
            callBack.event.setError(reply.getError());
        }
        callBack.this$0.bus.publish(callBack.event);
    }

}
