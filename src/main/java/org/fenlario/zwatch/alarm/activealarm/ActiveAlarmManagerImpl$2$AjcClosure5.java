package org.fenlario.zwatch.alarm.activealarm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Closure that the single-call advice runs on failure: the completion comes from the run arguments
 * and the error code from captured state slot 1, and both go to publishFail.
 */
public class ActiveAlarmManagerImpl$2$AjcClosure5 extends AroundClosure {

    public ActiveAlarmManagerImpl$2$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ActiveAlarmManagerImpl$2.publishFail((ActiveAlarmManagerImpl$2) args[0], (ErrorCode) state[1]);
        return null;
    }
}
