/*
 * A While-loop completion that fails the flow trigger with the first error in the shared errs
 * list, or calls next() when the list is empty.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class MonitorGroupBase$2$3 extends WhileDoneCompletion {
    private final List errs;
    private final FlowTrigger trigger;

    MonitorGroupBase$2$3(MonitorGroupBase$2 outer, AsyncBackup backup, AsyncBackup[] backups, List errs, FlowTrigger trigger) {
        super(backup, backups);
        this.errs = errs;
        this.trigger = trigger;
    }

    public void done(ErrorCodeList errorCodeList) {
        // Only errs is checked; with errs [e1, e2], only e1 reaches fail, and the errorCodeList
        // argument goes unread.
        if (!this.errs.isEmpty()) {
            this.trigger.fail((ErrorCode)this.errs.get(0));
        } else {
            this.trigger.next();
        }

    }
}
