/*
 * An AspectJ around closure that resumes MonitorGroupBase.lambda$1_aroundBody44 with a List, a
 * String and a WhileCompletion when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;

public class MonitorGroupBase$AjcClosure45 extends AroundClosure {

    public MonitorGroupBase$AjcClosure45(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// The state order is target, List, String, WhileCompletion, JoinPoint; args is not read
		// and the result is always null.
		MonitorGroupBase.lambda$1_aroundBody44((MonitorGroupBase) state[0], (List) state[1], (String) state[2], (WhileCompletion) state[3], (JoinPoint) state[4]);
		return null;
	}
}
