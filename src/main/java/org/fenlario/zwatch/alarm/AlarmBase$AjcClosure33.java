/*
 * AspectJ around closure for access$2: run casts its four state slots into the AlarmBase, the
 * UpdateAlarmMsg, the ReturnValueCompletion and the join point, then calls access$2_aroundBody32
 * and returns null.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;

public class AlarmBase$AjcClosure33 extends AroundClosure {
    public AlarmBase$AjcClosure33(Object[] obj) {
        super(obj);
    }

    @Override
	public Object run(Object[] args) {
        Object[] state = this.state;
        AlarmBase.access$2_aroundBody32((AlarmBase)state[0], (UpdateAlarmMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
