/*
 * An AspectJ around closure that resumes MonitorGroupBase.handle_aroundBody8 for an
 * APIRemoveInstanceFromMonitorGroupMsg when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.api.APIRemoveInstanceFromMonitorGroupMsg;

public class MonitorGroupBase$AjcClosure9 extends AroundClosure {

    public MonitorGroupBase$AjcClosure9(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// Reads the target, message and JoinPoint from state slots 0 to 2 rather than args;
		// returns null.
		MonitorGroupBase.handle_aroundBody8((MonitorGroupBase) state[0], (APIRemoveInstanceFromMonitorGroupMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
