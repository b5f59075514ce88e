/*
 * Answers an API subscribe-event request once the bus reply arrives, by publishing a new
 * APISubscribeEventEvent. The constructor hands the backups to CloudBusCallBack and applies
 * HasThreadContextAspect's after advice. run applies SetThreadContextAspect's before advice and
 * then the async-backup around advice, which proceeds through AlarmManagerImpl$2$AjcClosure1 into
 * handleReply.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class AlarmManagerImpl$2 extends CloudBusCallBack {
    final AlarmManagerImpl alarmManager;
    private final APISubscribeEventMsg msg;

    AlarmManagerImpl$2(AlarmManagerImpl impl, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, APISubscribeEventMsg msg) {
        super(asyncBackup, asyncBackups);
        this.alarmManager = impl;
        this.msg = msg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The closure expects this in slot 0 and the reply in slot 1.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = reply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new AlarmManagerImpl$2$AjcClosure1(os));
    }

    static final void handleReply(AlarmManagerImpl$2 callback, MessageReply reply) {
        // The event is built from the original message id, so each request gets exactly one
        // published event, on both the error path and the success path.
        APISubscribeEventEvent evt = new APISubscribeEventEvent(callback.msg.getId());
        if (!reply.isSuccess()) {
            evt.setError(reply.getError());
            callback.alarmManager.bus.publish(evt);
        } else {
            // Assumes every successful reply is a SubscribeEventReply; any other type throws
            // ClassCastException and nothing is published.
            SubscribeEventReply subscribeReply = (SubscribeEventReply)reply;
            evt.setInventory(subscribeReply.getInventory());
            callback.alarmManager.bus.publish(evt);
        }

    }
}
