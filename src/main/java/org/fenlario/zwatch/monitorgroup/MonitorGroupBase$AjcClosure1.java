/*
 * Closure for MonitorGroupBase's advised handle of an APIUpdateMonitorGroupMsg: run reads the
 * group, the message and the join point from its stored state and calls handle_aroundBody0 with
 * them.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.api.APIUpdateMonitorGroupMsg;

public class MonitorGroupBase$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MonitorGroupBase.handle_aroundBody0((MonitorGroupBase) state[0], (APIUpdateMonitorGroupMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
