/*
 * Bus callback for one item of a loop. A failed reply adds its error to the shared errs list, and
 * every reply, failed or not, calls done on the loop completion.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;

class MonitorGroupBase$4$2 extends CloudBusCallBack {
    private final WhileCompletion val$completion;
    private final List val$errs;
    final MonitorGroupBase$4 this$1;

    MonitorGroupBase$4$2(MonitorGroupBase$4 this$1, AsyncBackup backup, AsyncBackup[] backups, List list, WhileCompletion whileCompletion) {
        super(backup, backups);
        this.this$1 = this$1;
        this.val$errs = list;
        this.val$completion = whileCompletion;
    }

    public void run(MessageReply reply) {
        if (!reply.isSuccess()) {
            this.val$errs.add(reply.getError());
        }
        // Calling done on both paths keeps one failure from stalling the loop; whether the step as
        // a whole failed is decided later from errs.
        this.val$completion.done();
    }
}
