/*
 * Fails a captured Completion with the workflow's error code when a flow reports an error, running
 * that step under the async-backup around advice once the thread context has been set.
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

class MonitorGroupBase$27 extends FlowErrorHandler {
    final MonitorGroupBase this$0;
    /**
     * Completion owned by the enclosing operation; in this class, handle is the only path that
     * reaches it.
     */
    private final Completion completion;

    MonitorGroupBase$27(MonitorGroupBase monitorGroupBase, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
        super(backup, backups);
        this.this$0 = monitorGroupBase;
        this.completion = completion;
        // Runs the thread-context aspect's after advice on the new handler, once every field has
        // been assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[]{this, errCode, data};
        // the handler body runs inside the async backup advice
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new MonitorGroupBase$27$AjcClosure1(args));
    }

    /**
     * The data map is ignored, and errCode goes to completion.fail unchanged.
     */
    static final void handle_aroundBody0(MonitorGroupBase$27 handler, ErrorCode errCode, Map data) {
        handler.completion.fail(errCode);
    }

}
