/*
 * Final completion of a While loop that turns the errs list gathered by its steps into the flow
 * outcome: any recorded error fails the trigger, otherwise the flow proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class MonitorGroupBase$14$2 extends WhileDoneCompletion {
    final MonitorGroupBase$14 outer;

    private final List errs;

    private final FlowTrigger trigger;

    MonitorGroupBase$14$2(MonitorGroupBase$14 outer, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, List errs, FlowTrigger trigger) {
        super(asyncBackup, asyncBackups);
        this.outer = outer;

        this.errs = errs;
        this.trigger = trigger;
    }

    @Override
    public void done(ErrorCodeList errorCodeList) {
        if (!this.errs.isEmpty()) {
            // Only the first error is reported; with errs [e1, e2] the flow fails with e1.
            this.trigger.fail((ErrorCode) this.errs.get(0));
            return;
        }

        this.trigger.next();
    }
}
