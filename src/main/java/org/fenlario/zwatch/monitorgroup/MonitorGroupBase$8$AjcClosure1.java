/*
 * Closure that the AsyncSafe around advice proceeds through for one subscription: run reads the
 * flow, label key, value, error list, subscription uuid, completion and join point from its stored
 * state, in that order, and calls updateLabel_aroundBody0.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;

public class MonitorGroupBase$8$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$8$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MonitorGroupBase$8.updateLabel_aroundBody0((MonitorGroupBase$8) state[0], (String) state[1], (String) state[2], (List) state[3], (String) state[4], (WhileCompletion) state[5], (JoinPoint) state[6]);
        return null;
    }
}
