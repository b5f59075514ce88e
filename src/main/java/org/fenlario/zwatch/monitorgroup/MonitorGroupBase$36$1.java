/*
 * Moves a FlowTrigger on from a message reply: next on success, otherwise fail with the reply's
 * error. Like MonitorGroupBase$35$1, its run calls the trigger directly with no aspect advice.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

class MonitorGroupBase$36$1 extends CloudBusCallBack {
    final MonitorGroupBase$36 handler;
    private final FlowTrigger trigger;

    MonitorGroupBase$36$1(MonitorGroupBase$36 handler, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger flowTrigger) {
        super(backup, backups);
        this.handler = handler;
        this.trigger = flowTrigger;
    }

    public void run(MessageReply reply) {
        if (reply.isSuccess()) {
            this.trigger.next();
        } else {
            this.trigger.fail(reply.getError());
        }
    }
}
