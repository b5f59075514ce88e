/*
 * Around-advice closure whose run calls reload_aroundBody22, reading the owner, a
 * NoErrorCompletion and the join point from saved state slots 0 to 2, not from run's arguments.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;

public class EventSubscriptionBase$AjcClosure23 extends AroundClosure {
    public EventSubscriptionBase$AjcClosure23(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        EventSubscriptionBase.reload_aroundBody22((EventSubscriptionBase) state[0], (NoErrorCompletion) state[1], (JoinPoint) state[2]);
        return null;
    }
}
