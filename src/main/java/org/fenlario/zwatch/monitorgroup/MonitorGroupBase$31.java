/*
 * Handles the reply to one asynchronous request about a single event subscription of a monitor
 * group. A successful reply hard-deletes the MonitorGroupEventSubscriptionVO row that links this
 * group to subscriptionUuid. A failed reply appends its error to the errs list instead. Either way
 * the WhileCompletion is marked done, so the surrounding loop can move to its next item.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.SQL;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupEventSubscriptionVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupEventSubscriptionVO_;

class MonitorGroupBase$31 extends CloudBusCallBack {
    final MonitorGroupBase base;
    private final List errs;
    private final WhileCompletion compl;
    private final String subscriptionUuid;

    MonitorGroupBase$31(MonitorGroupBase base, AsyncBackup backup, AsyncBackup[] backups, List errs, WhileCompletion compl, String subscriptionUuid) {
        super(backup, backups);
        this.base = base;
        this.errs = errs;
        this.compl = compl;
        this.subscriptionUuid = subscriptionUuid;
        // The thread-context after-advice runs last, once every field is assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply re) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        Object[] args = new Object[]{this, re};
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new MonitorGroupBase$31$AjcClosure1(args));
    }

    // body of run(), invoked through the AsyncBackupAspect around advice
    static final void run_aroundBody0(MonitorGroupBase$31 callback, MessageReply re) {
        if (re.isSuccess()) {
            // Both conditions are needed, so that only the link between this group and this one
            // subscription is removed.
            SQL.New(MonitorGroupEventSubscriptionVO.class).eq(MonitorGroupEventSubscriptionVO_.groupUuid, callback.base.self.getUuid()).eq(MonitorGroupEventSubscriptionVO_.eventSubscriptionUuid, callback.subscriptionUuid).hardDelete();
        } else {
            callback.errs.add(re.getError());
        }
        // This runs on both branches, so every reply counts toward the loop whether it succeeded
        // or failed.
        callback.compl.done();
    }
}
