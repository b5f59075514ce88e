/*
 * Around-advice closure that, when run, calls success_aroundBody0 with the completion taken from
 * the passed array and the inventory held in its stored state.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;

public class AlarmBase$1$1$AjcClosure1 extends AroundClosure
{
  public AlarmBase$1$1$AjcClosure1(Object[] arguments)
  {
    super(arguments);
  }

  public Object run(Object[] arguments) {
    Object[] state = this.state;
    AlarmBase$1$1.success_aroundBody0((AlarmBase$1$1)arguments[0], (AlarmInventory)state[1]);

    return null;
  }
}
