/*
 * An AspectJ around closure that resumes MonitorGroupBase.handle_aroundBody14 for an
 * APIDeleteMonitorGroupMsg when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.api.APIDeleteMonitorGroupMsg;

public class MonitorGroupBase$AjcClosure15 extends AroundClosure {

    public MonitorGroupBase$AjcClosure15(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// The state must hold the target, the message and the JoinPoint in that order, or the
		// casts fail; it returns null.
		MonitorGroupBase.handle_aroundBody14((MonitorGroupBase) state[0], (APIDeleteMonitorGroupMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
