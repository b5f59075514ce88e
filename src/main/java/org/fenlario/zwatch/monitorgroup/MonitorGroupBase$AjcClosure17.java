/*
 * An AspectJ around closure that resumes MonitorGroupBase.deleteMonitorGroup_aroundBody16 with a
 * Completion when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class MonitorGroupBase$AjcClosure17 extends AroundClosure {

    public MonitorGroupBase$AjcClosure17(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// The state order is target, Completion, JoinPoint; args is ignored and the result is
		// always null.
		MonitorGroupBase.deleteMonitorGroup_aroundBody16((MonitorGroupBase) state[0], (Completion) state[1], (JoinPoint) state[2]);
		return null;
	}
}
