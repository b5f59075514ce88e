package org.fenlario.zwatch.alarm.activealarm;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that the single-call around advice runs to publish the success event of
 * ActiveAlarmManagerImpl$2, taking the completion from the run arguments.
 */
public class ActiveAlarmManagerImpl$2$AjcClosure1 extends AroundClosure {

    public ActiveAlarmManagerImpl$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ActiveAlarmManagerImpl$2.publishSuccess((ActiveAlarmManagerImpl$2) args[0]);
        return null;
    }
}
