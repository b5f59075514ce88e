package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;

public class MonitorGroupBase$7$1$AjcClosure1 extends AroundClosure {

    public MonitorGroupBase$7$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // Calls run_aroundBody0 with the callback from args[0] and the reply held at state index
        // 1.
        MonitorGroupBase$7$1.run_aroundBody0((org.fenlario.zwatch.monitorgroup.MonitorGroupBase$7$1) args[0], (org.fenlario.header.message.MessageReply) state[1]);
        return null;
    }
}
