/*
 * An AspectJ AroundClosure that lets an around advice proceed into handle_aroundBody8 for an
 * APIUpdateMetricRuleTemplateMsg.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.monitorgroup.api.APIUpdateMetricRuleTemplateMsg;

public class MonitorGroupManagerImpl$AjcClosure9 extends AroundClosure {
    public MonitorGroupManagerImpl$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The state array from the constructor supplies the manager, message and join point in
        // that order, and run's own args go unread.
        Object[] state = super.state;
        MonitorGroupManagerImpl.handle_aroundBody8((MonitorGroupManagerImpl) state[0], (APIUpdateMetricRuleTemplateMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
