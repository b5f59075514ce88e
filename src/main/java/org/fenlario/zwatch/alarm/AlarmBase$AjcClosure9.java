/*
 * AspectJ around closure for the ExecuteAlarmActionsMsg handler: run casts its saved state into
 * the AlarmBase, the message and the join point, calls handle_aroundBody8, and returns null.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlarmBase$AjcClosure9 extends AroundClosure {
    public AlarmBase$AjcClosure9(Object[] obj) {
        super(obj);
    }

    @Override
	public Object run(Object[] args) {
        Object[] state = this.state;
        AlarmBase.handle_aroundBody8((AlarmBase)state[0], (ExecuteAlarmActionsMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
