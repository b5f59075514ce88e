/*
 * AspectJ around closure for the AlarmDeletionMsg handler, whose message type lives in the message
 * package: run casts its state into the AlarmBase, the message and the join point, calls
 * handle_aroundBody6, and returns null.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.message.AlarmDeletionMsg;

public class AlarmBase$AjcClosure7 extends AroundClosure {
    public AlarmBase$AjcClosure7(Object[] obj) {
        super(obj);
    }

    @Override
	public Object run(Object[] args) {
        Object[] state = this.state;
        AlarmBase.handle_aroundBody6((AlarmBase)state[0], (AlarmDeletionMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
