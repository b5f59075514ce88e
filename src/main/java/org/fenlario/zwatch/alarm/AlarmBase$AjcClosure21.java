/*
 * AspectJ around closure for the APIAddLabelToAlarmMsg handler: run casts its saved state into the
 * AlarmBase, the message and the join point, calls handle_aroundBody20, and returns null.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlarmBase$AjcClosure21 extends AroundClosure {
    public AlarmBase$AjcClosure21(Object[] obj) {
        super(obj);
    }

    @Override
	public Object run(Object[] args) {
        Object[] state = this.state;
        AlarmBase.handle_aroundBody20((AlarmBase)state[0], (APIAddLabelToAlarmMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
