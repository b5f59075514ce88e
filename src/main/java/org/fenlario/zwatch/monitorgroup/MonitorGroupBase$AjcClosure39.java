/*
 * An AspectJ around closure that resumes MonitorGroupBase.access$7_aroundBody38 with a Completion
 * when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class MonitorGroupBase$AjcClosure39 extends AroundClosure {

    public MonitorGroupBase$AjcClosure39(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// The state order is target, Completion, JoinPoint; args is ignored and null is returned.
		MonitorGroupBase.access$7_aroundBody38((MonitorGroupBase) state[0], (Completion) state[1], (JoinPoint) state[2]);
		return null;
	}
}
