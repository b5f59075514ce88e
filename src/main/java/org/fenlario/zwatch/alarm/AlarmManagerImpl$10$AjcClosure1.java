/*
 * Lets the async-backup around advice proceed into AlarmManagerImpl$10.handleReply, taking the
 * callback from the run arguments and the reply from state slot 1.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class AlarmManagerImpl$10$AjcClosure1 extends AroundClosure {
    public AlarmManagerImpl$10$AjcClosure1(Object[] os) {
        super(os);
    }

    public Object run(Object[] os) {
        Object[] state = this.state;
        AlarmManagerImpl$10.handleReply((AlarmManagerImpl$10)os[0], (MessageReply)state[1]);
        return null;
    }
}
