/*
 * An AspectJ around closure that resumes
 * MonitorGroupBase.deleteMonitorGroupCreatedResources_aroundBody28 with a Completion when the
 * advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class MonitorGroupBase$AjcClosure29 extends AroundClosure {

    public MonitorGroupBase$AjcClosure29(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// The state order is target, Completion, JoinPoint; the result is always null.
		MonitorGroupBase.deleteMonitorGroupCreatedResources_aroundBody28((MonitorGroupBase) state[0], (Completion) state[1], (JoinPoint) state[2]);
		return null;
	}
}
