/*
 * Around-advice closure for the event-subscription reply callback: run takes the callback from the
 * passed args and the reply from the stored state, then calls its body.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class MonitorGroupBase$8$1$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$8$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MonitorGroupBase$8$1.run_aroundBody0((MonitorGroupBase$8$1) args[0], (MessageReply) state[1]);
        return null;
    }
}
