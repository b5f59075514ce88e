/*
 * Closure that AspectJ around advice proceeds through; run casts args[0] to the completion and
 * calls its innermost done body, done_aroundBody0.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;

public class EventSubscriptionBase$6$AjcClosure1 extends AroundClosure {
    public EventSubscriptionBase$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        EventSubscriptionBase$6.done_aroundBody0((EventSubscriptionBase$6) args[0]);
        return null;
    }
}
