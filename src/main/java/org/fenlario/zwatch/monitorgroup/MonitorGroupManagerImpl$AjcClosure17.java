/*
 * An AspectJ AroundClosure that lets an around advice proceed into handle_aroundBody16 for an
 * APIDeleteEventRuleTemplateMsg.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.api.APIDeleteEventRuleTemplateMsg;

public class MonitorGroupManagerImpl$AjcClosure17 extends AroundClosure {
    public MonitorGroupManagerImpl$AjcClosure17(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Takes the manager, message and join point from the constructor's state slots, so a
        // different slot order fails with ClassCastException.
        Object[] state = super.state;
        MonitorGroupManagerImpl.handle_aroundBody16((MonitorGroupManagerImpl) state[0], (APIDeleteEventRuleTemplateMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
