/*
 * Closure that the async-backup around advice runs on success; it passes the completion to
 * singleCallSuccess, which adds the single-call advice before publishing.
 */
package org.fenlario.zwatch.alarm.activealarm;

import org.aspectj.runtime.internal.AroundClosure;

public class ActiveAlarmManagerImpl$1$AjcClosure3 extends AroundClosure {

    public ActiveAlarmManagerImpl$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ActiveAlarmManagerImpl$1.singleCallSuccess((ActiveAlarmManagerImpl$1) args[0]);
        return null;
    }
}
