/*
 * An AspectJ around closure that resumes MonitorGroupBase.access$3_aroundBody32 with a raw List
 * and a Completion when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class MonitorGroupBase$AjcClosure33 extends AroundClosure {

    public MonitorGroupBase$AjcClosure33(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// The state holds target, List, Completion and JoinPoint in slots 0 to 3; returns null.
		MonitorGroupBase.access$3_aroundBody32((MonitorGroupBase) state[0], (List) state[1], (Completion) state[2], (JoinPoint) state[3]);
		return null;
	}
}
