/*
 * Lets the around advice on MonitorGroupBase$33$1.run run its body, passing the callback from
 * args[0] and the reply held in state[1].
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class MonitorGroupBase$33$1$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$33$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        MonitorGroupBase$33$1.run_aroundBody0((MonitorGroupBase$33$1) args[0], (MessageReply) this.state[1]);
        return null;
    }
}
