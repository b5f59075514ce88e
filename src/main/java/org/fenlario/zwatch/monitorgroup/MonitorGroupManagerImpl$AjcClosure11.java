/*
 * An AspectJ AroundClosure that lets an around advice proceed into handle_aroundBody10 for an
 * APIDeleteMetricRuleTemplateMsg.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.api.APIDeleteMetricRuleTemplateMsg;

public class MonitorGroupManagerImpl$AjcClosure11 extends AroundClosure {
    public MonitorGroupManagerImpl$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Uses the state array set at construction: manager, message and join point in that order,
        // with null returned because the handler yields no value.
        Object[] state = super.state;
        MonitorGroupManagerImpl.handle_aroundBody10((MonitorGroupManagerImpl) state[0], (APIDeleteMetricRuleTemplateMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
