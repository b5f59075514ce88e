/*
 * An AspectJ AroundClosure that lets an around advice proceed into handle_aroundBody2 for an
 * APICreateMonitorTemplateMsg.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.api.APICreateMonitorTemplateMsg;

public class MonitorGroupManagerImpl$AjcClosure3 extends AroundClosure {
    public MonitorGroupManagerImpl$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Reads the manager, message and join point from the constructor's state array, ignores
        // args, and returns null after the handler runs.
        Object[] state = super.state;
        MonitorGroupManagerImpl.handle_aroundBody2((MonitorGroupManagerImpl) state[0], (APICreateMonitorTemplateMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
