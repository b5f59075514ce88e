/*
 * The final completion of a While loop: it fails the flow trigger with the first collected error,
 * or calls next() when the list is empty.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class MonitorGroupBase$19$2 extends WhileDoneCompletion {
    private final List errs;
    private final FlowTrigger trigger;

    MonitorGroupBase$19$2(MonitorGroupBase$19 outer, AsyncBackup backup, AsyncBackup[] backups, List errs, FlowTrigger trigger) {
        super(backup, backups);
        this.errs = errs;
        this.trigger = trigger;
    }

    public void done(ErrorCodeList errorCodeList) {
        // The errorCodeList argument is not read; only the shared errs list decides. With errs
        // [e1, e2], only e1 reaches fail.
        if (!this.errs.isEmpty()) {
            this.trigger.fail((ErrorCode)this.errs.get(0));
        } else {
            this.trigger.next();
        }

    }
}
