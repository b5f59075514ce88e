/*
 * Closure that the single-call around advice runs to publish the success event of
 * ActiveAlarmManagerImpl$1, using the completion passed in the run arguments.
 */
package org.fenlario.zwatch.alarm.activealarm;

import org.aspectj.runtime.internal.AroundClosure;

public class ActiveAlarmManagerImpl$1$AjcClosure1 extends AroundClosure {

    public ActiveAlarmManagerImpl$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ActiveAlarmManagerImpl$1.publishSuccess((ActiveAlarmManagerImpl$1) args[0]);
        return null;
    }
}
