/*
 * Closure that AspectJ around advice proceeds through; run casts args[0] to the completion and
 * calls done_aroundBody0, which publishes the event.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;

public class EventSubscriptionBase$9$AjcClosure1 extends AroundClosure {
    public EventSubscriptionBase$9$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        EventSubscriptionBase$9.done_aroundBody0((EventSubscriptionBase$9) args[0]);
        return null;
    }
}
