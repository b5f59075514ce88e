/*
 * Turns the reply to the event-subscription deletion message sent by MonitorGroupBase$34 into a
 * step of its flow. On success it calls next on the FlowTrigger; on failure it calls fail with the
 * reply's error. run first applies the thread-context before-advice, then runs the body through
 * the AsyncBackupAspect around advice.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

class MonitorGroupBase$34$1 extends CloudBusCallBack {
    final MonitorGroupBase$34 flow;
    private final FlowTrigger trigger;

    MonitorGroupBase$34$1(MonitorGroupBase$34 flow, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.flow = flow;
        this.trigger = trigger;
        // The thread-context after-advice runs last, once flow and trigger are set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        Object[] args = new Object[]{this, reply};
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new MonitorGroupBase$34$1$AjcClosure1(args));
    }

    // body of run(), invoked through the AsyncBackupAspect around advice
    static final void run_aroundBody0(MonitorGroupBase$34$1 callback, MessageReply reply) {
        // Exactly one of next or fail runs for each reply, so the flow either advances or stops.
        if (reply.isSuccess()) {
            callback.trigger.next();
        } else {
            callback.trigger.fail(reply.getError());
        }
    }
}
