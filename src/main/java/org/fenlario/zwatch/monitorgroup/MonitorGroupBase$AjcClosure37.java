/*
 * An AspectJ around closure that resumes MonitorGroupBase.access$6_aroundBody36 with a String and
 * a Completion when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class MonitorGroupBase$AjcClosure37 extends AroundClosure {

    public MonitorGroupBase$AjcClosure37(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// Four state slots are read in the order target, String, Completion, JoinPoint; returns
		// null.
		MonitorGroupBase.access$6_aroundBody36((MonitorGroupBase) state[0], (String) state[1], (Completion) state[2], (JoinPoint) state[3]);
		return null;
	}
}
