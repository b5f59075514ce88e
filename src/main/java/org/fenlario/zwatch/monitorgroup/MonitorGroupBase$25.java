package org.fenlario.zwatch.monitorgroup;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

/**
 * Runs once the template is applied and reports success to the caller's completion.
 */
class MonitorGroupBase$25 extends FlowDoneHandler {
    final MonitorGroupBase base;
    private final Completion completion;

    MonitorGroupBase$25(MonitorGroupBase base, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
        super(backup, backups);
        this.base = base;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        Object[] args = new Object[]{this, data};
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new MonitorGroupBase$25$AjcClosure1(args));
    }

    // body of handle(), invoked through the AsyncBackupAspect around advice
    static final void handle_aroundBody0(MonitorGroupBase$25 handler, Map data) {
        // The flow data map is not read. Only the outcome is passed on, and the completion gets
        // success exactly once.
        handler.completion.success();
    }
}
