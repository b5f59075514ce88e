/*
 * An AspectJ AroundClosure that lets an around advice proceed into handle_aroundBody20 for an
 * APICloneMonitorTemplateMsg.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.api.APICloneMonitorTemplateMsg;

public class MonitorGroupManagerImpl$AjcClosure21 extends AroundClosure {
    public MonitorGroupManagerImpl$AjcClosure21(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The three state slots are cast to manager, message and join point; the result is null
        // because the handler has nothing to return.
        Object[] state = super.state;
        MonitorGroupManagerImpl.handle_aroundBody20((MonitorGroupManagerImpl) state[0], (APICloneMonitorTemplateMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
