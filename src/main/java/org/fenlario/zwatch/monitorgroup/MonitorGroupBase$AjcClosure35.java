/*
 * An AspectJ around closure that resumes MonitorGroupBase.access$5_aroundBody34 with a String and
 * a Completion when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class MonitorGroupBase$AjcClosure35 extends AroundClosure {

    public MonitorGroupBase$AjcClosure35(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// The state order is target, String, Completion, JoinPoint; the result is always null.
		MonitorGroupBase.access$5_aroundBody34((MonitorGroupBase) state[0], (String) state[1], (Completion) state[2], (JoinPoint) state[3]);
		return null;
	}
}
