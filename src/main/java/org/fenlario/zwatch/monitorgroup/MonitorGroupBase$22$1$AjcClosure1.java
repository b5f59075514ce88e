/*
 * Closure given to the async-backup advice by MonitorGroupBase$22$1.run; run takes the callback
 * from args[0] and the reply from captured state, calls run_aroundBody0 and returns null.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class MonitorGroupBase$22$1$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$22$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MonitorGroupBase$22$1.run_aroundBody0((MonitorGroupBase$22$1)args[0], (MessageReply)state[1]);
        return null;
    }
}
