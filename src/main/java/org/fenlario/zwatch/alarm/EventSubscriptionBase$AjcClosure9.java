/*
 * AspectJ around-closure that runs the wrapped EventSubscriptionBase handler body for an
 * APIChangeEventSubscriptionStateMsg, reading this.state and ignoring the args passed to run.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("rawtypes")
public class EventSubscriptionBase$AjcClosure9 extends AroundClosure {
  public EventSubscriptionBase$AjcClosure9(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    EventSubscriptionBase.handle_aroundBody8(((EventSubscriptionBase) state[0]), ((APIChangeEventSubscriptionStateMsg) state[1]), ((JoinPoint) state[2]));
    return null;
  }
}
