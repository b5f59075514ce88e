package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for APIAddActionToAlarmMsg. State order is alarm, message, join point, and run
 * always returns null.
 */
public class AlarmBase$AjcClosure17 extends AroundClosure {
    public AlarmBase$AjcClosure17(Object[] obj) {
        super(obj);
    }

    @Override
	public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        org.fenlario.zwatch.alarm.AlarmBase.handle_aroundBody16((org.fenlario.zwatch.alarm.AlarmBase)state[0], (org.fenlario.zwatch.alarm.APIAddActionToAlarmMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
