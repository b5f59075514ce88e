/*
 * Lets the AsyncSafeAspect around advice proceed into one alarm's label update. run unpacks state
 * slots 0 to 6: the flow, label key, value, error list, alarm UUID, completion and join point.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;

public class MonitorGroupBase$12$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$12$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MonitorGroupBase$12.lambda$0_aroundBody0((MonitorGroupBase$12) state[0], (String) state[1], (String) state[2], (List) state[3], (String) state[4], (WhileCompletion) state[5], (JoinPoint) state[6]);
        return null;
    }
}
