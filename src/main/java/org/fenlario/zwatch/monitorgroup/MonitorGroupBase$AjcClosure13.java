/*
 * An AspectJ around closure that resumes MonitorGroupBase.handle_aroundBody12 for a
 * CleanupMonitorGroupInvalidInstanceMsg when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.msg.CleanupMonitorGroupInvalidInstanceMsg;

public class MonitorGroupBase$AjcClosure13 extends AroundClosure {

    public MonitorGroupBase$AjcClosure13(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// Reads the stored state, not args: slot 0 is the target, 1 the message, 2 the JoinPoint;
		// the result is always null.
		MonitorGroupBase.handle_aroundBody12((MonitorGroupBase) state[0], (CleanupMonitorGroupInvalidInstanceMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
