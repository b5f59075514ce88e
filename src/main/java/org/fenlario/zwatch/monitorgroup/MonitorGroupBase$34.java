/*
 * A flow step named delete-origin-eventSubscriptions that sends a
 * DeleteMonitorGroupEventSubscriptionMsg for the current group. MonitorGroupBase$34$1 then
 * advances or fails the flow from the reply.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.zwatch.monitorgroup.msg.DeleteMonitorGroupEventSubscriptionMsg;

class MonitorGroupBase$34 extends NoRollbackFlow {
    final MonitorGroupBase base;
    String __name__ = "delete-origin-eventSubscriptions";

    MonitorGroupBase$34(MonitorGroupBase base) {
        this.base = base;
    }

    public void run(FlowTrigger trigger, Map data) {
        DeleteMonitorGroupEventSubscriptionMsg msg = new DeleteMonitorGroupEventSubscriptionMsg();
        msg.setGroupUuid(this.base.self.getUuid());
        this.base.bus.makeTargetServiceIdByResourceUuid(msg, MonitorGroupConstants.SERVICE_ID, this.base.self.getUuid());
        // The trigger is passed both as the callback's backup and as the trigger it advances, with
        // an empty backup array.
        this.base.bus.send(msg, new MonitorGroupBase$34$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
