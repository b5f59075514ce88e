/*
 * Around-advice closure that, when run, calls accept_aroundBody0 with the consumer and the action,
 * both read from its stored state.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;

public class AlarmBase$2$1$AjcClosure1 extends AroundClosure
{
  public AlarmBase$2$1$AjcClosure1(Object[] arguments)
  {
    super(arguments);
  }

  public Object run(Object[] arguments) {
    Object[] state = this.state;
    AlarmBase$2$1.accept_aroundBody0((AlarmBase$2$1)state[0], (AlarmAction)state[1]);

    return null;
  }
}
