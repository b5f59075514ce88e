/*
 * Flow done handler that reports success to the captured Completion when the flow finishes. handle
 * first runs SetThreadContextAspect before-advice. It then gives AsyncBackupAspect around-advice a
 * closure that holds this handler and the data map. The success call sits in handle_aroundBody0,
 * so it runs only through that closure.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class MonitorGroupBase$4 extends FlowDoneHandler {
    private final Completion completion;
    final MonitorGroupBase this$0;

    MonitorGroupBase$4(MonitorGroupBase this$0, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
        super(backup, backups);
        this.this$0 = this$0;
        this.completion = completion;
        // The constructor registers the instance with HasThreadContextAspect after both fields are
        // set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new MonitorGroupBase$4$AjcClosure1(new Object[]{this, data}));
    }

    static final void handle_aroundBody0(MonitorGroupBase$4 handler, Map data) {
        // The data map is ignored; only success is signalled.
        handler.completion.success();
    }
}
