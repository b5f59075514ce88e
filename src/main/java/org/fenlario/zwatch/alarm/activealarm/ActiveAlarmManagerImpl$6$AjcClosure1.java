package org.fenlario.zwatch.alarm.activealarm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

/**
 * Closure for the async-backup around advice of a done handler; it passes the handler from the run
 * arguments and the ErrorCodeList from captured state slot 1 to done_aroundBody0.
 */
public class ActiveAlarmManagerImpl$6$AjcClosure1 extends AroundClosure {

    public ActiveAlarmManagerImpl$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ActiveAlarmManagerImpl$6.done_aroundBody0((ActiveAlarmManagerImpl$6) args[0], (ErrorCodeList) state[1]);
        return null;
    }
}
