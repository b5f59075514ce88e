/*
 * An AspectJ around closure that resumes MonitorGroupBase.lambda$0_aroundBody42 with a List, a
 * String and a WhileCompletion when the advice proceeds.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;

public class MonitorGroupBase$AjcClosure43 extends AroundClosure {

    public MonitorGroupBase$AjcClosure43(Object[] os) {
        super(os);
    }

    @Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		// Uses five state slots: target, List, String, WhileCompletion, JoinPoint; reordering them
		// breaks the casts, and null is returned.
		MonitorGroupBase.lambda$0_aroundBody42((MonitorGroupBase) state[0], (List) state[1], (String) state[2], (WhileCompletion) state[3], (JoinPoint) state[4]);
		return null;
	}
}
