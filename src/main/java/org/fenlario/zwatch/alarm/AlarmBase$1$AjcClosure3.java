/*
 * Around-advice closure that, when run, calls run_aroundBody2 with the task from the passed array
 * and the chain from its stored state, then returns null.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class AlarmBase$1$AjcClosure3 extends AroundClosure
{
  public AlarmBase$1$AjcClosure3(Object[] arguments)
  {
    super(arguments);
  }

  public Object run(Object[] arguments) {
    Object[] state = this.state;
    AlarmBase$1.run_aroundBody2((AlarmBase$1)arguments[0], (SyncTaskChain)state[1]);

    return null;
  }
}
