/*
 * Handles the bus reply for one While item: it adds a failed reply's error to the shared errs
 * list, then marks the item done. Later items still run after a failure.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;

class MonitorGroupBase$18$1 extends CloudBusCallBack {
    final MonitorGroupBase$18 outer;
    private final List errs;
    private final WhileCompletion compl;

    MonitorGroupBase$18$1(MonitorGroupBase$18 outer, AsyncBackup head, AsyncBackup[] backups,    List errs,    WhileCompletion compl) {
        this.outer = outer;
        this.errs = errs;
        this.compl = compl;
        super(head, backups);
    }

    @Override
    public void run(MessageReply reply) {
        if (!reply.isSuccess()) {
            errs.add(reply.getError());
        }

        // Called on success and failure alike, so the While loop always reaches its next item.
        compl.done();
    }
}
