/*
 * Around-advice closure whose run hands call_aroundBody0's result, for the instance in the passed
 * array, back to the advice.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;

public class AlarmBase$2$AjcClosure1 extends AroundClosure
{
  public AlarmBase$2$AjcClosure1(Object[] arguments)
  {
    super(arguments);
  }

  public Object run(Object[] arguments)
  {
    return AlarmBase$2.call_aroundBody0((AlarmBase$2)arguments[0]);
  }
}
