/*
 * Around-advice closure that, when run, calls fail_aroundBody4 with the completion from the passed
 * array and the error code from its stored state, then returns null.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AlarmBase$1$1$AjcClosure5 extends AroundClosure
{
  public AlarmBase$1$1$AjcClosure5(Object[] arguments)
  {
    super(arguments);
  }

  public Object run(Object[] arguments) {
    Object[] state = this.state;
    AlarmBase$1$1.fail_aroundBody4((AlarmBase$1$1)arguments[0], (ErrorCode)state[1]);

    return null;
  }
}
