/*
 * An AspectJ AroundClosure that lets an around advice proceed into handle_aroundBody18 for an
 * APIDeleteMonitorTemplateMsg.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.api.APIDeleteMonitorTemplateMsg;

public class MonitorGroupManagerImpl$AjcClosure19 extends AroundClosure {
    public MonitorGroupManagerImpl$AjcClosure19(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Reads the manager, message and join point from the stored state array rather than from
        // args, and returns null after the call.
        Object[] state = super.state;
        MonitorGroupManagerImpl.handle_aroundBody18((MonitorGroupManagerImpl) state[0], (APIDeleteMonitorTemplateMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
