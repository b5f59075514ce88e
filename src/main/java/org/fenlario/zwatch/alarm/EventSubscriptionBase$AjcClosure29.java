/*
 * Around-advice closure whose run calls lambda$0_aroundBody28 with four saved state slots in
 * order: owner, ReloadEventSubscriptionMsg, WhileCompletion, then the join point, unlike the
 * three-slot closures.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;

public class EventSubscriptionBase$AjcClosure29 extends AroundClosure {
    public EventSubscriptionBase$AjcClosure29(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        EventSubscriptionBase.lambda$0_aroundBody28((EventSubscriptionBase) state[0], (ReloadEventSubscriptionMsg) state[1], (WhileCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
