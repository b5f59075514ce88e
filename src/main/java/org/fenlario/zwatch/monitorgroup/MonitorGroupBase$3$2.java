/*
 * Ends the update-subscriptions flow step once the While loop over all subscriptions is done. If
 * any reply failed, the flow trigger fails with the first collected error; otherwise the flow
 * moves on with next.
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

class MonitorGroupBase$3$2 extends WhileDoneCompletion {
    final MonitorGroupBase$3 this$1;
    private final List errs;
    private final FlowTrigger trigger;

    MonitorGroupBase$3$2(MonitorGroupBase$3 this$1, AsyncBackup backup, AsyncBackup[] backups, List errs, FlowTrigger trigger) {
        super(backup, backups);
        this.this$1 = this$1;
        this.errs = errs;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void done(ErrorCodeList errorCodeList) {
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[]{this, errorCodeList};
        // the completion body runs inside the async backup advice
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this, new MonitorGroupBase$3$2$AjcClosure1(args));
    }

    static final void done_aroundBody0(MonitorGroupBase$3$2 completion, ErrorCodeList errorCodeList) {
        // Only errs is consulted; errorCodeList is not read. For example, with three subscriptions
        // where the second and third fail, errs holds two entries and the trigger fails with
        // errs.get(0), the first one appended.
        if (!completion.errs.isEmpty()) {
            completion.trigger.fail((ErrorCode) completion.errs.get(0));
            // The return stops next from also being called after fail.
            return;
        }

        completion.trigger.next();
    }

}
