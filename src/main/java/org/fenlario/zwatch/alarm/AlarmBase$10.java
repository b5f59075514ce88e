/*
 * Bus callback that turns the reply to an alarm update message into the API update event and
 * publishes it. run goes through the thread-context before advice and the async-backup around
 * advice, whose closure reaches run_aroundBody0.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class AlarmBase$10 extends CloudBusCallBack
{
    final AlarmBase base;
    private final APIUpdateAlarmEvent evt;

    AlarmBase$10(AlarmBase base, AsyncBackup backup, AsyncBackup[] backups, APIUpdateAlarmEvent evt) {
        super(backup, backups);
        this.base = base;
        this.evt = evt;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] arguments = new Object[2];
        arguments[0] = this;
        arguments[1] = reply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new AlarmBase$10$AjcClosure1(arguments));
    }

    static final void run_aroundBody0(AlarmBase$10 callback, MessageReply reply) {
        // On failure the reply's error is copied into the event, which is published without an
        // inventory, and the early return makes sure the event is published only once.
        if (!reply.isSuccess()) {
            callback.evt.setError(reply.getError());
            callback.base.bus.publish(callback.evt);
            return;
        }

        // A successful reply is cast to UpdateAlarmReply, and the inventory it carries is copied
        // into the event before publishing.
        UpdateAlarmReply uReply = reply.castReply();
        callback.evt.setInventory(uReply.getInventory());
        callback.base.bus.publish(callback.evt);
    }
}
