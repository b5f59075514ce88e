/*
 * Closure that the single-call advice runs on failure: it takes the completion from the run
 * arguments and the error code from slot 1 of its captured state, then publishes with that error.
 */
package org.fenlario.zwatch.alarm.activealarm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class ActiveAlarmManagerImpl$1$AjcClosure5 extends AroundClosure {

    public ActiveAlarmManagerImpl$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ActiveAlarmManagerImpl$1.publishFail((ActiveAlarmManagerImpl$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
