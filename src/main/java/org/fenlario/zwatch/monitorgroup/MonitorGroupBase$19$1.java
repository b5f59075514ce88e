/*
 * A bus reply callback for one While iteration. A failed reply adds its error to the shared errs
 * list, and compl.done() is called either way so the loop moves on.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;

class MonitorGroupBase$19$1 extends CloudBusCallBack {
    private final List errs;
    private final WhileCompletion compl;

    MonitorGroupBase$19$1(MonitorGroupBase$19 outer, AsyncBackup backup, AsyncBackup[] backups, List errs, WhileCompletion compl) {
        super(backup, backups);
        this.errs = errs;
        this.compl = compl;
    }

    public void run(MessageReply reply) {
        if (!reply.isSuccess()) {
            this.errs.add(reply.getError());
        }

        // Called on both paths; skipping it would leave the loop waiting on this iteration.
        this.compl.done();
    }
}
