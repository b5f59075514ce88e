/*
 * Completion for the end of a while-loop that decides by the captured errs list, not by the
 * ErrorCodeList it receives. It fails the flow trigger when errs holds an error and otherwise
 * moves the flow to its next step.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class MonitorGroupBase$1$3 extends WhileDoneCompletion {
    final  MonitorGroupBase$1  outer ;

    MonitorGroupBase$1$3(MonitorGroupBase$1 task, AsyncBackup backup, AsyncBackup[] backups,
            List e, FlowTrigger flowTrigger) {
        this.outer = task;
        this.errs = e;
        this.trigger = flowTrigger;
        super(backup, backups);
    }

    public void done(ErrorCodeList errorCodeList) {
        // Only errs.get(0) is passed on; with two collected errors, the trigger fails with the
        // first one and the second is not reported.
        if(!errs.isEmpty()) {
            trigger.fail((ErrorCode) errs.get(0));
            return;
        }
        trigger.next();
    }

    private final  List errs ;
    private final  FlowTrigger trigger ;
}
