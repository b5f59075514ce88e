package org.fenlario.zwatch.alarm.activealarm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Closure that the async-backup around advice runs on failure; it reads the error code from
 * captured state slot 1 and passes it, with the completion, to singleCallFail.
 */
public class ActiveAlarmManagerImpl$2$AjcClosure7 extends AroundClosure {

    public ActiveAlarmManagerImpl$2$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ActiveAlarmManagerImpl$2.singleCallFail((ActiveAlarmManagerImpl$2) args[0], (ErrorCode) state[1]);
        return null;
    }
}
