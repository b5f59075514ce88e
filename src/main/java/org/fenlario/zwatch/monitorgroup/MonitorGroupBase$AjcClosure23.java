/*
 * An AspectJ around closure that resumes MonitorGroupBase.handle_aroundBody22 for an
 * APIRevokeMonitorTemplateFromMonitorGroupMsg when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.api.APIRevokeMonitorTemplateFromMonitorGroupMsg;

public class MonitorGroupBase$AjcClosure23 extends AroundClosure {

    public MonitorGroupBase$AjcClosure23(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// Arguments come from the captured state (target, message, JoinPoint), not from args, and
		// null is always returned.
		MonitorGroupBase.handle_aroundBody22((MonitorGroupBase) state[0], (APIRevokeMonitorTemplateFromMonitorGroupMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
