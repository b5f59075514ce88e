/*
 * AspectJ around closure for the APIUpdateAlarmMsg handler: run casts its saved state into the
 * AlarmBase, the message and the join point, calls handle_aroundBody24, and returns null.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlarmBase$AjcClosure25 extends AroundClosure {
    public AlarmBase$AjcClosure25(Object[] obj) {
        super(obj);
    }

    @Override
	public Object run(Object[] args) {
        Object[] state = this.state;
        AlarmBase.handle_aroundBody24((AlarmBase)state[0], (APIUpdateAlarmMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
