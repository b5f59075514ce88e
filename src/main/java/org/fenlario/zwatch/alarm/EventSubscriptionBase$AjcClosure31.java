/*
 * AspectJ around-closure that, when the advice proceeds, runs the wrapped EventSubscriptionBase
 * lambda body for a DeleteEventSubscriptionMsg using the captured state.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.WhileCompletion;

@SuppressWarnings("rawtypes")
public class EventSubscriptionBase$AjcClosure31 extends AroundClosure {
  public EventSubscriptionBase$AjcClosure31(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // The casts depend on the slot order of the state array, and run always returns null.
    EventSubscriptionBase.lambda$1_aroundBody30(((EventSubscriptionBase) state[0]), ((NoErrorCompletion) state[1]), ((DeleteEventSubscriptionMsg) state[2]), ((WhileCompletion) state[3]), ((JoinPoint) state[4]));
    return null;
  }
}
