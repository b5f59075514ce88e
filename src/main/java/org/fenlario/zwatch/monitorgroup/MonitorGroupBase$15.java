/*
 * Flow error handler that passes the flow's error code to the caller's completion. The constructor
 * registers the object with HasThreadContextAspect. handle runs SetThreadContextAspect's before
 * advice and then runs the body inside AsyncBackupAspect's around advice, through
 * MonitorGroupBase$15$AjcClosure1.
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

class MonitorGroupBase$15 extends FlowErrorHandler {
    final MonitorGroupBase group;

    private final Completion completion;

    MonitorGroupBase$15(MonitorGroupBase group, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, Completion completion) {
        super(asyncBackup, asyncBackups);
        this.group = group;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new MonitorGroupBase$15$AjcClosure1(new Object[] {this, errCode, data}));
    }

    static final void handle_aroundBody0(MonitorGroupBase$15 handler, ErrorCode errCode, Map data) {
        // Forwards errCode unchanged, so the caller sees the error the failing flow step raised.
        handler.completion.fail(errCode);
    }
}
