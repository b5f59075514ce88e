/*
 * Completion for removing one instance during a While loop over a monitor group's instances.
 * Success and failure both finish the loop step, so a failed removal does not stop the loop. Each
 * call passes through three layers: SetThreadContextAspect's before advice, then
 * AsyncBackupAspect's around advice through the outer closure, then CompletionSingleCallAspect's
 * around advice through the inner closure, which finally runs the body. On failure the body logs a
 * warning that names the instance, the group and the error details before completing the step.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class MonitorGroupBase$16$1 extends Completion {
    final MonitorGroupBase$16 outer;

    /**
     * Loop step handle; it must be completed once for each instance, and both bodies do so.
     */
    private final WhileCompletion comp;

    /**
     * Used only in the failure log message.
     */
    private final String instanceUuid;

    MonitorGroupBase$16$1(MonitorGroupBase$16 outer, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, WhileCompletion comp, String instanceUuid) {
        super(asyncBackup, asyncBackups);
        this.outer = outer;
        this.comp = comp;
        this.instanceUuid = instanceUuid;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new MonitorGroupBase$16$1$AjcClosure3(new Object[] {this}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new MonitorGroupBase$16$1$AjcClosure7(new Object[] {this, errorCode}));
    }

    static final void success_aroundBody0(MonitorGroupBase$16$1 callback) {
        callback.comp.done();
    }

    // guards success() so it only takes effect once
    static final void success_aroundBody2(MonitorGroupBase$16$1 callback) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(callback,
                new MonitorGroupBase$16$1$AjcClosure1(new Object[] {callback}));
    }

    static final void fail_aroundBody4(MonitorGroupBase$16$1 callback, ErrorCode errorCode) {
        // The failure is only logged; the error code is not passed on, so the loop's done
        // completion never sees it.
        MonitorGroupBase.logger.warn(String.format("remove instance[%s] from monitorGroup[%s] failed, %s",
                callback.instanceUuid, callback.outer.base.self.getUuid(), errorCode.getDetails()));

        callback.comp.done();
    }

    // guards fail() so it only takes effect once
    static final void fail_aroundBody6(MonitorGroupBase$16$1 callback, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(callback,
                new MonitorGroupBase$16$1$AjcClosure5(new Object[] {callback, errorCode}));
    }
}
