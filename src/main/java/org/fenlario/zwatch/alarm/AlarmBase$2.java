/*
 * Task that the ExecuteAlarmActionsMsg handler of AlarmBase calls on its own thread before
 * replying. call passes a closure holding this task to LogSafeAspect's around advice, and the
 * closure runs call_aroundBody0.
 */
package org.fenlario.zwatch.alarm;

import java.util.concurrent.Callable;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.db.Q;

/**
 * Runs the actions of an alarm for the status it changed to: the audit action, which stores the
 * alarm record, then, unless an acknowledgement holds them, each configured action, every one on its own thread with the same param.
 */
class AlarmBase$2 implements Callable<Object> {
    final AlarmBase base;
    private final ExecuteAlarmActionsMsg msg;

    AlarmBase$2(AlarmBase base, ExecuteAlarmActionsMsg msg) {
        this.base = base;
        this.msg = msg;
    }

    @Override
    public Object call() {
        return LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(this,
                new AlarmBase$2$AjcClosure1(new Object[]{this}));
    }

    /**
     * Every run gets a fresh alarmDataUuid from Platform.getUuid, so two runs for one alarm never
     * share it. The manager is given the alarm's actions, a description such as alarm[uuid:...],
     * and every AlarmDataAckVO row of this alarm, and each action it returns runs through
     * AlarmBase$2$1 with the one shared param.
     */
    static final Object call_aroundBody0(AlarmBase$2 task) {
        AlarmAction.TakeAlarmActionParam param = new AlarmAction.TakeAlarmActionParam();
        // Taken from self as last loaded; nothing is reloaded here.
        param.alarm = task.base.getSelfInventory();
        param.alarmDataUuid = Platform.getUuid();
        param.currentStatus = task.msg.getStatus();
        param.currentValue = task.msg.getCurrentValue();
        param.identifyLabel = task.msg.getIdentifyLabel();

        task.base.manager.createActions(param.alarm.getActions(), String.format("alarm[uuid:%s]", task.base.self.getUuid()),
                Q.New(AlarmDataAckVO.class).eq(AlarmDataAckVO_.alarmUuid, task.base.self.getUuid()).list()).forEach(new AlarmBase$2$1(task, param));
        return null;
    }
}
