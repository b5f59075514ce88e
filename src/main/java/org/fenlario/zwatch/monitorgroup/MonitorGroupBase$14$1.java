/*
 * Bus reply callback for one step of a While loop. A failed reply has its error appended to the
 * shared errs list, and the step is completed either way so the loop can move on.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;

class MonitorGroupBase$14$1 extends CloudBusCallBack {
    final MonitorGroupBase$14 outer;

    private final List errs;

    private final WhileCompletion compl;

    MonitorGroupBase$14$1(MonitorGroupBase$14 outer, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, List errs, WhileCompletion compl) {
        super(asyncBackup, asyncBackups);
        this.outer = outer;

        this.errs = errs;
        this.compl = compl;
    }

    @Override
    public void run(MessageReply reply) {
        if (!reply.isSuccess()) {
            this.errs.add(reply.getError());
        }
        // Runs for success and failure alike; without it the loop would wait on this step.
        this.compl.done();
    }
}
