/*
 * Final step after the loop: it fails the flow with the first error recorded in errs, or moves the
 * flow on when errs is empty. done runs that check inside the async-backup advice.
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

class MonitorGroupBase$23$2 extends WhileDoneCompletion {
    final MonitorGroupBase$23 owner;
    private final List errs;
    private final FlowTrigger trigger;

    MonitorGroupBase$23$2(MonitorGroupBase$23 owner, AsyncBackup backup, AsyncBackup[] backups, List errs, FlowTrigger trigger) {
        super(backup, backups);
        this.owner = owner;
        this.errs = errs;
        this.trigger = trigger;
        HasThreadContextAspect threadContextAspect = HasThreadContextAspect.aspectOf();
        threadContextAspect.ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void done(ErrorCodeList errorCodeList) {
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[]{this, errorCodeList};
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this, new MonitorGroupBase$23$2$AjcClosure1(args));
    }

    static final void done_aroundBody0(MonitorGroupBase$23$2 ajc$this, ErrorCodeList errorCodeList) {
        // Only errs decides the outcome; with errs holding [e1, e2] the flow fails with e1 and e2
        // is not passed on.
        if (!ajc$this.errs.isEmpty()) {
            ajc$this.trigger.fail((ErrorCode)ajc$this.errs.get(0));
        } else {
            ajc$this.trigger.next();
        }

    }
}
