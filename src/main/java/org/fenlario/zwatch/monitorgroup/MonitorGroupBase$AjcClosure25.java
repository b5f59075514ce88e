/*
 * An AspectJ around closure that resumes MonitorGroupBase.handle_aroundBody24 for a
 * DeleteMonitorGroupAlarmMsg when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.msg.DeleteMonitorGroupAlarmMsg;

public class MonitorGroupBase$AjcClosure25 extends AroundClosure {

    public MonitorGroupBase$AjcClosure25(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// The state order is target, message, JoinPoint; the casts fail if that order changes;
		// returns null.
		MonitorGroupBase.handle_aroundBody24((MonitorGroupBase) state[0], (DeleteMonitorGroupAlarmMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
