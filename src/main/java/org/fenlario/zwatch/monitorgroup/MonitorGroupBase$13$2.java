/*
 * Completion for a While loop in a MonitorGroupBase$13 flow. done runs through AsyncBackupAspect
 * around advice, and done_aroundBody0 turns the errors collected by the reply callbacks into the
 * flow's outcome.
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

class MonitorGroupBase$13$2 extends WhileDoneCompletion {
    final MonitorGroupBase$13 flow;
    private final List errs;
    private final FlowTrigger trigger;

    MonitorGroupBase$13$2(MonitorGroupBase$13 flow, AsyncBackup backup, AsyncBackup[] backups, List errs, FlowTrigger trigger) {
        super(backup, backups);
        this.flow = flow;
        this.errs = errs;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void done(ErrorCodeList errorCodeList) {
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this,
                new MonitorGroupBase$13$2$AjcClosure1(new Object[]{this, errorCodeList}));
    }

    static final void done_aroundBody0(MonitorGroupBase$13$2 completion, ErrorCodeList errorCodeList) {
        // Only the shared errs list is checked, and the ErrorCodeList argument is ignored. With
        // three recorded errors, the flow fails with the first and the other two are not passed
        // on.
        if (!completion.errs.isEmpty()) {
            completion.trigger.fail((ErrorCode) completion.errs.get(0));
        } else {
            completion.trigger.next();
        }
    }
}
