/*
 * Flow error handler that turns a workflow failure into a failure of the captured Completion.
 * handle runs SetThreadContextAspect's before advice, then async-backup around advice through
 * AjcClosure1, and the body calls completion.fail with the error code. The data map is not passed
 * on.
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

class MonitorGroupBase$10 extends FlowErrorHandler {
    final MonitorGroupBase group;

    MonitorGroupBase$10(MonitorGroupBase base, AsyncBackup backup, AsyncBackup[] backups,
            Completion completion) {
        this.group = base;
        this.completion = completion;
        super(backup, backups);
        // Runs HasThreadContextAspect's after-construction advice on this new handler, the same
        // step the Completion classes take when they are built.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new MonitorGroupBase$10$AjcClosure1(new Object[]{ this, errCode, data }));
    }

    static final void handle_aroundBody0(MonitorGroupBase$10 ajc$this, ErrorCode errCode, Map data) {
        ajc$this.completion.fail(errCode);
    }

    /**
     * The caller's completion; calling fail on it is its only use here.
     */
    private final Completion completion;
}
