/*
 * Around-advice closure whose run calls handle_aroundBody14 for an
 * APIUpdateEventSubscriptionLabelMsg, reading owner, message and join point from saved state slots
 * 0 to 2.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EventSubscriptionBase$AjcClosure15 extends AroundClosure {
    public EventSubscriptionBase$AjcClosure15(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        EventSubscriptionBase.handle_aroundBody14((EventSubscriptionBase) state[0], (APIUpdateEventSubscriptionLabelMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
