/*
 * AspectJ around closure for the UpdateAlarmMsg handler: run casts its saved state into the
 * AlarmBase, the message and the join point, calls handle_aroundBody2, and returns null.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlarmBase$AjcClosure3 extends AroundClosure {
    public AlarmBase$AjcClosure3(Object[] obj) {
        super(obj);
    }

    @Override
	public Object run(Object[] args) {
        Object[] state = this.state;
        AlarmBase.handle_aroundBody2((AlarmBase)state[0], (UpdateAlarmMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
