package org.fenlario.zwatch.alarm.activealarm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

/**
 * Closure for the async-backup around advice of the iteration's done handler; it passes the
 * handler from the run arguments and the ErrorCodeList from captured state slot 1 to handleDone.
 */
public class ActiveAlarmManagerImpl$4$AjcClosure1 extends AroundClosure {

    public ActiveAlarmManagerImpl$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ActiveAlarmManagerImpl$4.handleDone((ActiveAlarmManagerImpl$4) args[0], (ErrorCodeList) state[1]);
        return null;
    }
}
