/*
 * Lets the AsyncBackupAspect around advice proceed into the label-update reply handler: the
 * callback comes from args slot 0 and the reply from state slot 1.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class MonitorGroupBase$12$1$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$12$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MonitorGroupBase$12$1.run_aroundBody0((MonitorGroupBase$12$1) args[0], (MessageReply) state[1]);
        return null;
    }
}
