/*
 * An AspectJ around closure that resumes MonitorGroupBase.updateAlarmAndEventAction_aroundBody2
 * with a raw List and a Completion when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class MonitorGroupBase$AjcClosure3 extends AroundClosure {

    public MonitorGroupBase$AjcClosure3(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// Uses four state slots: target, List, Completion, JoinPoint; the List cast is unchecked,
		// and null is returned.
		MonitorGroupBase.updateAlarmAndEventAction_aroundBody2((MonitorGroupBase) state[0], (List) state[1], (Completion) state[2], (JoinPoint) state[3]);
		return null;
	}
}
