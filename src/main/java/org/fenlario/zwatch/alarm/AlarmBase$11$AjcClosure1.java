/*
 * Around-advice closure that, when run, calls run_aroundBody0 with the callback from the passed
 * array and the bus reply from its stored state, then returns null.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class AlarmBase$11$AjcClosure1 extends AroundClosure
{
  public AlarmBase$11$AjcClosure1(Object[] arguments)
  {
    super(arguments);
  }

  public Object run(Object[] arguments) {
    Object[] state = this.state;
    AlarmBase$11.run_aroundBody0((AlarmBase$11)arguments[0], (MessageReply)state[1]);

    return null;
  }
}
