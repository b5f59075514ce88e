package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;

public class MonitorGroupBase$7$AjcClosure1 extends AroundClosure {

    public MonitorGroupBase$7$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The state indices must match the array built for this closure: outer task, two strings,
        // the list, a string, the loop completion and the join point.
        MonitorGroupBase$7.lambda$0_aroundBody0((org.fenlario.zwatch.monitorgroup.MonitorGroupBase$7) state[0], (java.lang.String) state[1], (java.lang.String) state[2], (java.util.List) state[3], (java.lang.String) state[4], (org.fenlario.header.core.WhileCompletion) state[5], (org.aspectj.lang.JoinPoint) state[6]);
        return null;
    }
}
