/*
 * Closure that AspectJ around advice proceeds through; run casts args[0] to the completion and
 * calls done_aroundBody0, which publishes the event.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;

public class EventSubscriptionBase$8$AjcClosure1 extends AroundClosure {
    public EventSubscriptionBase$8$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        EventSubscriptionBase$8.done_aroundBody0((EventSubscriptionBase$8) args[0]);
        return null;
    }
}
