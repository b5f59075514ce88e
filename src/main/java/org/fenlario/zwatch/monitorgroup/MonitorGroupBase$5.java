/*
 * Flow error handler that passes a flow failure on to the captured Completion. handle runs
 * SetThreadContextAspect before-advice. It then gives AsyncBackupAspect around-advice a closure
 * that holds this handler, the error code and the data map. The fail call is in
 * handle_aroundBody0, so it runs only through that closure.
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

class MonitorGroupBase$5 extends FlowErrorHandler {
    private final Completion completion;
    final MonitorGroupBase this$0;

    MonitorGroupBase$5(MonitorGroupBase this$0, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
        super(backup, backups);
        this.this$0 = this$0;
        this.completion = completion;
        // Registers the instance with HasThreadContextAspect once both fields are assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new MonitorGroupBase$5$AjcClosure1(new Object[]{this, errCode, data}));
    }

    static final void handle_aroundBody0(MonitorGroupBase$5 handler, ErrorCode errCode, Map data) {
        // The data map is dropped; only the error code reaches fail.
        handler.completion.fail(errCode);
    }
}
