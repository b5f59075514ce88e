/*
 * Around-advice closure whose run calls handle_aroundBody0 for a ReloadEventSubscriptionMsg, with
 * owner, message and join point read from saved state slots 0 to 2.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EventSubscriptionBase$AjcClosure1 extends AroundClosure {
    public EventSubscriptionBase$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        EventSubscriptionBase.handle_aroundBody0((EventSubscriptionBase) state[0], (ReloadEventSubscriptionMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
