/*
 * Closure for MonitorGroupBase's advised removeInstance: run reads the group, a string argument, a
 * Completion and the join point from its stored state, in that order, and calls
 * removeInstance_aroundBody10.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class MonitorGroupBase$AjcClosure11 extends AroundClosure {
    public MonitorGroupBase$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MonitorGroupBase.removeInstance_aroundBody10((MonitorGroupBase) state[0], (String) state[1], (Completion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
