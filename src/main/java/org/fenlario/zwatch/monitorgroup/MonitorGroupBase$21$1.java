/*
 * Handles the bus reply to the delete-alarms request sent by MonitorGroupBase$21. A successful
 * reply moves the flow to its next step, and a failed one fails the flow with the reply's error.
 * run sets the thread context, then runs that check inside the async-backup advice.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

class MonitorGroupBase$21$1 extends CloudBusCallBack {
    final MonitorGroupBase$21 owner;
    private final FlowTrigger trigger;

    /**
     * MonitorGroupBase$21 passes the flow trigger as backup with an empty backups array, and again
     * as the trigger this callback drives.
     */
    MonitorGroupBase$21$1(MonitorGroupBase$21 owner, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.owner = owner;
        this.trigger = trigger;
        HasThreadContextAspect threadContextAspect = HasThreadContextAspect.aspectOf();
        threadContextAspect.ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect threadContextAspect = SetThreadContextAspect.aspectOf();
        threadContextAspect.ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[]{this, reply};
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new MonitorGroupBase$21$1$AjcClosure1(args));
    }

    static final void run_aroundBody0(MonitorGroupBase$21$1 ajc$this, MessageReply reply) {
        // Each reply drives the trigger once, either next or fail, never both.
        if (reply.isSuccess()) {
            ajc$this.trigger.next();
        } else {
            ajc$this.trigger.fail(reply.getError());
        }

    }
}
