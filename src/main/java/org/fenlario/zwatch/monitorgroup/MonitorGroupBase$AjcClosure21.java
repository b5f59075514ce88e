/*
 * An AspectJ around closure that resumes MonitorGroupBase.applyMonitorTemplate_aroundBody20 with a
 * String and a Completion when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class MonitorGroupBase$AjcClosure21 extends AroundClosure {

    public MonitorGroupBase$AjcClosure21(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// Uses four state slots: target, String, Completion, JoinPoint; the result is always null.
		MonitorGroupBase.applyMonitorTemplate_aroundBody20((MonitorGroupBase) state[0], (String) state[1], (Completion) state[2], (JoinPoint) state[3]);
		return null;
	}
}
