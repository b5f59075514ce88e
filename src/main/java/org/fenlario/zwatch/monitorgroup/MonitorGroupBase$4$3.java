/*
 * Loop-finished handler that decides the flow step from the errs list filled by the per-item
 * callbacks, not from the ErrorCodeList it receives. An empty list moves the flow on with next.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class MonitorGroupBase$4$3 extends WhileDoneCompletion {
    private final List val$errs;
    private final FlowTrigger val$trigger;
    final MonitorGroupBase$4 this$1;

    MonitorGroupBase$4$3(MonitorGroupBase$4 this$1, AsyncBackup backup, AsyncBackup[] backups, List list, FlowTrigger flowTrigger) {
        super(backup, backups);
        this.this$1 = this$1;
        this.val$errs = list;
        this.val$trigger = flowTrigger;
    }

    public void done(ErrorCodeList errorCodeList) {
        if (this.val$errs.isEmpty()) {
            this.val$trigger.next();
        } else {
            // Only the first error collected is reported. For example, if errs holds e1 and then
            // e2, the trigger fails with e1 and e2 is dropped.
            this.val$trigger.fail((ErrorCode) this.val$errs.get(0));
        }
    }
}
