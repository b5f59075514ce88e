/*
 * An AspectJ AroundClosure that lets an around advice proceed into handle_aroundBody4 for an
 * APIUpdateMonitorTemplateMsg.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.api.APIUpdateMonitorTemplateMsg;

public class MonitorGroupManagerImpl$AjcClosure5 extends AroundClosure {
    public MonitorGroupManagerImpl$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The slot order must be manager, message, join point; otherwise the casts throw
        // ClassCastException before the handler is reached.
        Object[] state = super.state;
        MonitorGroupManagerImpl.handle_aroundBody4((MonitorGroupManagerImpl) state[0], (APIUpdateMonitorTemplateMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
