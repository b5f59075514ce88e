/*
 * Flow step named delete-origin-alarms that sends a DeleteMonitorGroupAlarmMsg for this group and
 * leaves it to the reply callback to continue or fail the flow.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.zwatch.monitorgroup.msg.DeleteMonitorGroupAlarmMsg;

class MonitorGroupBase$21 extends NoRollbackFlow {
    String __name__ = "delete-origin-alarms";
    final MonitorGroupBase base;

    MonitorGroupBase$21(MonitorGroupBase base) {
        this.base = base;
    }

    public void run(FlowTrigger trigger, Map data) {
        DeleteMonitorGroupAlarmMsg msg = new DeleteMonitorGroupAlarmMsg();
        msg.setGroupUuid(this.base.self.getUuid());
        // The target service id is set from SERVICE_ID and the group's uuid before the message is
        // sent.
        this.base.bus.makeTargetServiceIdByResourceUuid(msg, MonitorGroupConstants.SERVICE_ID, this.base.self.getUuid());
        // The step does not touch the trigger here; MonitorGroupBase$21$1 calls next or fail when
        // the reply arrives.
        this.base.bus.send(msg, new MonitorGroupBase$21$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
