/*
 * An AspectJ AroundClosure that lets an around advice proceed into handle_aroundBody6 for an
 * APIAddMetricRuleTemplateMsg.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.api.APIAddMetricRuleTemplateMsg;

public class MonitorGroupManagerImpl$AjcClosure7 extends AroundClosure {
    public MonitorGroupManagerImpl$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Pulls the manager, message and join point from the state given at construction, and
        // returns null since the handler gives no result.
        Object[] state = super.state;
        MonitorGroupManagerImpl.handle_aroundBody6((MonitorGroupManagerImpl) state[0], (APIAddMetricRuleTemplateMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
