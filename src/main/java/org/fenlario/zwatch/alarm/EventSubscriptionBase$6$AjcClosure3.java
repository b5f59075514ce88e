/*
 * Closure that AspectJ around advice proceeds through; run casts args[0] and calls
 * done_aroundBody2, which adds the single-call advice layer.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;

public class EventSubscriptionBase$6$AjcClosure3 extends AroundClosure {
    public EventSubscriptionBase$6$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        EventSubscriptionBase$6.done_aroundBody2((EventSubscriptionBase$6) args[0]);
        return null;
    }
}
