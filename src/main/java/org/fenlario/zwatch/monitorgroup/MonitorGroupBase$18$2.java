/*
 * Ends a While loop by moving the FlowTrigger on. It checks its own errs list, not errorCodeList:
 * with errs holding e1 and e2 it fails with e1, and with errs empty it calls next.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class MonitorGroupBase$18$2 extends WhileDoneCompletion {
    final MonitorGroupBase$18 outer;
    private final List errs;
    private final FlowTrigger trigger;

    MonitorGroupBase$18$2(MonitorGroupBase$18 outer, AsyncBackup head, AsyncBackup[] backups, List errs, FlowTrigger trigger) {
        this.outer = outer;
        this.errs = errs;
        this.trigger = trigger;
        super(head, backups);
    }

    @Override
    public void done(ErrorCodeList errorCodeList) {
        if (!errs.isEmpty()) {
            trigger.fail((ErrorCode) errs.get(0));
        } else {
            trigger.next();
        }
    }
}
