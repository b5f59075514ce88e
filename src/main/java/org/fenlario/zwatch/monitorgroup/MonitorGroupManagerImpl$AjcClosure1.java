/*
 * An AspectJ AroundClosure that lets an around advice proceed into handle_aroundBody0 for an
 * APICreateMonitorGroupMsg.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.api.APICreateMonitorGroupMsg;

public class MonitorGroupManagerImpl$AjcClosure1 extends AroundClosure {
    public MonitorGroupManagerImpl$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Reads the constructor's state array and ignores run's args; the slots hold the manager,
        // the message and the join point, and any other order raises ClassCastException.
        Object[] state = super.state;
        MonitorGroupManagerImpl.handle_aroundBody0((MonitorGroupManagerImpl) state[0], (APICreateMonitorGroupMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
