/*
 * An AspectJ around closure that resumes MonitorGroupBase.handle_aroundBody18 for an
 * APIApplyMonitorTemplateToMonitorGroupMsg when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.api.APIApplyMonitorTemplateToMonitorGroupMsg;

public class MonitorGroupBase$AjcClosure19 extends AroundClosure {

    public MonitorGroupBase$AjcClosure19(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// Casts the three state slots to target, message and JoinPoint; a different order would
		// throw ClassCastException, and null is returned.
		MonitorGroupBase.handle_aroundBody18((MonitorGroupBase) state[0], (APIApplyMonitorTemplateToMonitorGroupMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
