package org.fenlario.zwatch.alarm.activealarm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

/**
 * Closure for the async-backup around advice on a bus reply; it passes the callback from the run
 * arguments and the reply from captured state slot 1 to handleReply.
 */
public class ActiveAlarmManagerImpl$3$AjcClosure1 extends AroundClosure {

    public ActiveAlarmManagerImpl$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ActiveAlarmManagerImpl$3.handleReply((ActiveAlarmManagerImpl$3) args[0], (MessageReply) state[1]);
        return null;
    }
}
