/*
 * An AspectJ around closure that resumes MonitorGroupBase.handle_aroundBody4 for an
 * APIAddInstanceToMonitorGroupMsg when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.api.APIAddInstanceToMonitorGroupMsg;

public class MonitorGroupBase$AjcClosure5 extends AroundClosure {

    public MonitorGroupBase$AjcClosure5(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// Arguments come from the captured state: target in slot 0, message in 1, JoinPoint in 2;
		// it always returns null.
		MonitorGroupBase.handle_aroundBody4((MonitorGroupBase) state[0], (APIAddInstanceToMonitorGroupMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
