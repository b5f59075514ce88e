/*
 * AspectJ around-closure that runs the wrapped EventSubscriptionBase handler body for an
 * UpdateEventSubscriptionLabelMsg when the advice proceeds.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.message.UpdateEventSubscriptionLabelMsg;

@SuppressWarnings("rawtypes")
public class EventSubscriptionBase$AjcClosure5 extends AroundClosure {
  public EventSubscriptionBase$AjcClosure5(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // The slots hold the target, the message and the join point, in that order, and proceed yields
    // null.
    EventSubscriptionBase.handle_aroundBody4(((EventSubscriptionBase) state[0]), ((UpdateEventSubscriptionLabelMsg) state[1]), ((JoinPoint) state[2]));
    return null;
  }
}
