/*
 * An AspectJ around closure that resumes MonitorGroupBase.handle_aroundBody30 for a
 * RevokeMonitorTemplateFromMonitorGroupMsg when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.msg.RevokeMonitorTemplateFromMonitorGroupMsg;

public class MonitorGroupBase$AjcClosure31 extends AroundClosure {

    public MonitorGroupBase$AjcClosure31(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// Arguments come from the captured state, not args: target, message, JoinPoint in that
		// order; the result is always null.
		MonitorGroupBase.handle_aroundBody30((MonitorGroupBase) state[0], (RevokeMonitorTemplateFromMonitorGroupMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
