/*
 * An AspectJ AroundClosure that lets an around advice proceed into lambda$1_aroundBody22, a body
 * that takes a CleanupMonitorGroupInvalidInstanceMsg and a WhileCompletion.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.zwatch.monitorgroup.msg.CleanupMonitorGroupInvalidInstanceMsg;

public class MonitorGroupManagerImpl$AjcClosure23 extends AroundClosure {
    public MonitorGroupManagerImpl$AjcClosure23(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // This closure needs four state slots rather than three: the manager, the message, the
        // WhileCompletion and then the join point, each cast in that order.
        Object[] state = super.state;
        MonitorGroupManagerImpl.lambda$1_aroundBody22((MonitorGroupManagerImpl) state[0], (CleanupMonitorGroupInvalidInstanceMsg) state[1], (WhileCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
