/*
 * Finishes an alarm-creation request by filling in the APICreateAlarmEvent it was given from the
 * bus reply and publishing it. The constructor passes the backups to CloudBusCallBack and applies
 * HasThreadContextAspect's after advice to the new instance. run applies SetThreadContextAspect's
 * before advice and then the async-backup around advice. That advice reaches handleReply through
 * AlarmManagerImpl$10$AjcClosure1.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class AlarmManagerImpl$10 extends CloudBusCallBack {
    final AlarmManagerImpl alarmManager;
    private final APICreateAlarmEvent evt;

    AlarmManagerImpl$10(AlarmManagerImpl impl, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, APICreateAlarmEvent event) {
        super(asyncBackup, asyncBackups);
        this.alarmManager = impl;
        this.evt = event;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 holds this and slot 1 the reply, and the closure reads them at exactly these
        // positions.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = reply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new AlarmManagerImpl$10$AjcClosure1(os));
    }

    static final void handleReply(AlarmManagerImpl$10 callback, MessageReply reply) {
        // Both branches publish the same event object once, carrying either the reply's error or
        // the created alarm's inventory.
        if (!reply.isSuccess()) {
            callback.evt.setError(reply.getError());
            callback.alarmManager.bus.publish(callback.evt);
        } else {
            // Assumes every successful reply is a CreateAlarmReply; any other type throws
            // ClassCastException before anything is published.
            CreateAlarmReply createReply = (CreateAlarmReply)reply;
            callback.evt.setInventory(createReply.getInventory());
            callback.alarmManager.bus.publish(callback.evt);
        }

    }
}
