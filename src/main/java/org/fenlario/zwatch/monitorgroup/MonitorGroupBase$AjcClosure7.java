/*
 * An AspectJ around closure that resumes MonitorGroupBase.addInstance_aroundBody6 with a String
 * and a Completion when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class MonitorGroupBase$AjcClosure7 extends AroundClosure {

    public MonitorGroupBase$AjcClosure7(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// The state order is target, String, Completion, JoinPoint; the result is always null.
		MonitorGroupBase.addInstance_aroundBody6((MonitorGroupBase) state[0], (String) state[1], (Completion) state[2], (JoinPoint) state[3]);
		return null;
	}
}
