package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for doUpdateAlarm. State order is alarm, UpdateAlarmMsg, completion, join point,
 * and run always returns null.
 */
public class AlarmBase$AjcClosure23 extends AroundClosure {
    public AlarmBase$AjcClosure23(Object[] obj) {
        super(obj);
    }

    @Override
	public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        org.fenlario.zwatch.alarm.AlarmBase.doUpdateAlarm_aroundBody22((org.fenlario.zwatch.alarm.AlarmBase)state[0], (org.fenlario.zwatch.alarm.UpdateAlarmMsg)state[1], (org.fenlario.header.core.ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
