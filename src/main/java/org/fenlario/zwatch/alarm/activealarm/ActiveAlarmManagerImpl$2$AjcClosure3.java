package org.fenlario.zwatch.alarm.activealarm;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that the async-backup around advice runs on success; it moves the completion on to
 * singleCallSuccess, which adds the single-call advice before publishing.
 */
public class ActiveAlarmManagerImpl$2$AjcClosure3 extends AroundClosure {

    public ActiveAlarmManagerImpl$2$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ActiveAlarmManagerImpl$2.singleCallSuccess((ActiveAlarmManagerImpl$2) args[0]);
        return null;
    }
}
