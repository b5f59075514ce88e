/*
 * An AspectJ AroundClosure that lets an around advice proceed into handle_aroundBody12 for an
 * APIUpdateEventRuleTemplateMsg.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.api.APIUpdateEventRuleTemplateMsg;

public class MonitorGroupManagerImpl$AjcClosure13 extends AroundClosure {
    public MonitorGroupManagerImpl$AjcClosure13(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The slots of the constructor's state array are cast as manager, message and join point;
        // the args parameter of run is not read.
        Object[] state = super.state;
        MonitorGroupManagerImpl.handle_aroundBody12((MonitorGroupManagerImpl) state[0], (APIUpdateEventRuleTemplateMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
