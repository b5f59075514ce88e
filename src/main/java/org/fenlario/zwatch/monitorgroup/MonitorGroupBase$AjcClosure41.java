/*
 * An AspectJ around closure that resumes MonitorGroupBase.access$8_aroundBody40 with a String and
 * a Completion when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class MonitorGroupBase$AjcClosure41 extends AroundClosure {

    public MonitorGroupBase$AjcClosure41(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// Reads target, String, Completion and JoinPoint from state slots 0 to 3; the result is
		// always null.
		MonitorGroupBase.access$8_aroundBody40((MonitorGroupBase) state[0], (String) state[1], (Completion) state[2], (JoinPoint) state[3]);
		return null;
	}
}
