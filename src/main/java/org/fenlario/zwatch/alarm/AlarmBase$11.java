/*
 * Bus callback that reports the result of an alarm state change as an API event and publishes it.
 * It goes through the thread-context before advice and the async-backup around advice to reach
 * run_aroundBody0.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class AlarmBase$11 extends CloudBusCallBack
{
    final AlarmBase base;
    private final APIChangeAlarmStateEvent event;

    AlarmBase$11(AlarmBase base, AsyncBackup backup, AsyncBackup[] backups, APIChangeAlarmStateEvent event) {
        super(backup, backups);
        this.base = base;
        this.event = event;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] arguments = new Object[2];
        arguments[0] = this;
        arguments[1] = reply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new AlarmBase$11$AjcClosure1(arguments));
    }

    static final void run_aroundBody0(AlarmBase$11 callback, MessageReply reply) {
        // On failure the event carries only the reply's error, and it is published once before
        // returning.
        if (!reply.isSuccess()) {
            callback.event.setError(reply.getError());
            callback.base.bus.publish(callback.event);
            return;
        }

        // On success the base's self is replaced by the copy reloaded through dbf, so
        // getSelfInventory on the next line reads the reloaded values rather than the earlier
        // in-memory object.
        callback.base.self = callback.base.dbf.reload(callback.base.self);
        callback.event.setInventory(callback.base.getSelfInventory());
        callback.base.bus.publish(callback.event);
    }
}
