/*
 * An AspectJ around closure that resumes MonitorGroupBase.handle_aroundBody26 for a
 * DeleteMonitorGroupEventSubscriptionMsg when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.msg.DeleteMonitorGroupEventSubscriptionMsg;

public class MonitorGroupBase$AjcClosure27 extends AroundClosure {

    public MonitorGroupBase$AjcClosure27(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// Reads the target, message and JoinPoint from state slots 0 to 2; args is not used and
		// null is returned.
		MonitorGroupBase.handle_aroundBody26((MonitorGroupBase) state[0], (DeleteMonitorGroupEventSubscriptionMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
