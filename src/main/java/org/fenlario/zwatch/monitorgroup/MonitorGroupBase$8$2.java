/*
 * Final completion of the event-subscription loop: once every item has finished, it ends the flow
 * step by failing with the first error any reply recorded, or by moving to the next step when none
 * did.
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

class MonitorGroupBase$8$2 extends WhileDoneCompletion {
    final MonitorGroupBase$8 outer;

    private final List errs;
    private final FlowTrigger trigger;

    MonitorGroupBase$8$2(MonitorGroupBase$8 outer, AsyncBackup backup, AsyncBackup[] backups, List errs, FlowTrigger trigger) {
        super(backup, backups);
        this.outer = outer;
        this.errs = errs;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void done(ErrorCodeList errorCodeList) {
        // The async-backup around advice wraps the body; the closure stores this completion and
        // the incoming list.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this,
                new MonitorGroupBase$8$2$AjcClosure1(new Object[]{this, errorCodeList}));
    }

    static final void done_aroundBody0(MonitorGroupBase$8$2 completion, ErrorCodeList errorCodeList) {
        // Only the shared errs list decides the outcome; the ErrorCodeList argument is not read.
        // E.g. two failed replies leave errs with two entries and the flow fails with the one
        // added first.
        if (!completion.errs.isEmpty()) {
            completion.trigger.fail((ErrorCode) completion.errs.get(0));
        } else {
            completion.trigger.next();
        }
    }
}
