/*
 * Cloud bus callback for one reply. A failed reply adds its error to the captured errs list. Every
 * reply then calls compl.done().
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;

class MonitorGroupBase$1$2 extends CloudBusCallBack {
    final  MonitorGroupBase$1  outer ;

    MonitorGroupBase$1$2(MonitorGroupBase$1 task, AsyncBackup backup, AsyncBackup[] backups,
            List e, WhileCompletion completion) {
        this.outer = task;
        this.errs = e;
        this.compl = completion;
        super(backup, backups);
    }

    public void run(MessageReply reply) {
        if(!reply.isSuccess()) {
            errs.add(reply.getError());
        }
        // done() runs whether the reply succeeded or failed, so a failed reply still counts as
        // finished.
        compl.done();
    }

    private final  List errs ;
    private final  WhileCompletion compl ;
}
