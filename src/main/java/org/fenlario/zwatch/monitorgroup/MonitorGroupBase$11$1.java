/*
 * Completion that ends a remove-instance request run on a sync chain. On success it publishes the
 * captured APIRemoveInstanceFromMonitorGroupEvent as it stands. On failure it sets the error on
 * that event first. Both bodies then call chain.next(). Each callback sets thread context, passes
 * through async-backup around advice, then a single-call around advice, before its body runs.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.zwatch.monitorgroup.api.APIRemoveInstanceFromMonitorGroupEvent;

class MonitorGroupBase$11$1 extends Completion {
    final MonitorGroupBase$11 outer;

    MonitorGroupBase$11$1(MonitorGroupBase$11 task, AsyncBackup backup, AsyncBackup[] backups,
            APIRemoveInstanceFromMonitorGroupEvent e, SyncTaskChain c) {
        this.outer = task;
        this.event = e;
        this.chain = c;
        super(backup, backups);
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new MonitorGroupBase$11$1$AjcClosure3(new Object[]{ this }));
    }

    /**
     * Nothing is added to the event on success; it goes out as the enclosing task built it.
     */
    static final void success_aroundBody0(MonitorGroupBase$11$1 ajc$this) {
        ajc$this.outer.monitorGroup.bus.publish(ajc$this.event);
        ajc$this.chain.next();
    }

    /**
     * Middle success layer: hands body0, inside AjcClosure1, to CompletionSingleCallAspect's
     * around advice.
     */
    static final void success_aroundBody2(MonitorGroupBase$11$1 ajc$this) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(ajc$this,
                new MonitorGroupBase$11$1$AjcClosure1(new Object[]{ ajc$this }));
    }

    @Override public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new MonitorGroupBase$11$1$AjcClosure7(new Object[]{ this, errorCode }));
    }

    /**
     * The error is set before publishing so that the published event carries it; the chain then
     * moves on as on success.
     */
    static final void fail_aroundBody4(MonitorGroupBase$11$1 ajc$this, ErrorCode errorCode) {
        ajc$this.event.setError(errorCode);
        ajc$this.outer.monitorGroup.bus.publish(ajc$this.event);
        ajc$this.chain.next();
    }

    /**
     * Middle fail layer: passes the fail body and its ErrorCode, inside AjcClosure5, to the
     * single-call around advice.
     */
    static final void fail_aroundBody6(MonitorGroupBase$11$1 ajc$this, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(ajc$this,
                new MonitorGroupBase$11$1$AjcClosure5(new Object[]{ ajc$this, errorCode }));
    }

    /**
     * The reply event and the chain taken in by the constructor; both bodies publish the event and
     * then call chain.next().
     */
    private final APIRemoveInstanceFromMonitorGroupEvent event;
    private final SyncTaskChain chain;
}
