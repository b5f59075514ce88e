/*
 * The completion run after every alarm update in MonitorGroupBase$2's loop has called done. It
 * fails the flow trigger with the first recorded error, or advances the flow with next() when no
 * update failed. The decision runs inside AsyncBackupAspect's around advice through AjcClosure1.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class MonitorGroupBase$2$2 extends WhileDoneCompletion {
    /**
     * Filled by MonitorGroupBase$2$1 replies. Its order follows the order in which replies
     * arrived.
     */
    private final List errs;
    private final FlowTrigger trigger;

    MonitorGroupBase$2$2(MonitorGroupBase$2 outer, AsyncBackup backup, AsyncBackup[] backups, List errs, FlowTrigger trigger) {
        super(backup, backups);
        this.errs = errs;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void done(ErrorCodeList errorCodeList) {
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this, new MonitorGroupBase$2$2$AjcClosure1(new Object[]{this, errorCodeList}));
    }

    static final void done_aroundBody0(MonitorGroupBase$2$2 callback, ErrorCodeList errorCodeList) {
        // Only the first error is passed on. With three failed alarms, the trigger sees just
        // errs.get(0); the ErrorCodeList argument is not consulted.
        if (!callback.errs.isEmpty()) {
            callback.trigger.fail((ErrorCode) callback.errs.get(0));
        } else {
            callback.trigger.next();
        }
    }
}
