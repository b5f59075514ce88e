/*
 * Around-closure for MonitorGroupBase$7$1.run: when the AsyncBackup advice proceeds, it calls
 * run_aroundBody0 with the callback taken from args and the reply taken from the stored state.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class MonitorGroupBase$7$1$AjcClosure1 extends AroundClosure {

    public MonitorGroupBase$7$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        MonitorGroupBase$7$1.run_aroundBody0((MonitorGroupBase$7$1) args[0], (MessageReply) state[1]);
        return null;
    }
}
