/*
 * Flow error handler that ends a flow by failing the captured Completion with the flow's error
 * code; the data map passed to handle is never read.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class MonitorGroupBase$38 extends FlowErrorHandler {
    /**
     * Completion that receives the failure; it is the only thing handle acts on.
     */
    private final Completion val$completion;
    final MonitorGroupBase this$0;

    MonitorGroupBase$38(MonitorGroupBase this$0, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
        super(backup, backups);
        this.this$0 = this$0;
        this.val$completion = completion;
    }

    public void handle(ErrorCode errCode, Map data) {
        this.val$completion.fail(errCode);
    }
}
