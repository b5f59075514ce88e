/*
 * Ends a flow with failure. handle applies the thread-context before-advice, then, through the
 * AsyncBackupAspect around advice, passes the flow's ErrorCode unchanged to fail on the stored
 * Completion. The flow's data map is not read.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class MonitorGroupBase$36 extends FlowErrorHandler {
    final MonitorGroupBase base;
    private final Completion completion;

    MonitorGroupBase$36(MonitorGroupBase base, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
        super(backup, backups);
        this.base = base;
        this.completion = completion;
        // The after-advice runs once base and completion are set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        // The order matters: the closure reads errCode at index 1 and data at index 2.
        Object[] args = new Object[]{this, errCode, data};
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new MonitorGroupBase$36$AjcClosure1(args));
    }

    // body of handle(), invoked through the AsyncBackupAspect around advice
    static final void handle_aroundBody0(MonitorGroupBase$36 handler, ErrorCode errCode, Map data) {
        // The caller sees exactly the error that stopped the flow.
        handler.completion.fail(errCode);
    }
}
