package org.fenlario.zwatch;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class ZWatchManagerImpl$7$AjcClosure1
extends AroundClosure {
    /**
     * State holds the callback at index 0 and the reply at index 1.
     */
    public ZWatchManagerImpl$7$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The callback comes from the call arguments and the reply from the captured state.
        ZWatchManagerImpl$7.run_aroundBody0((ZWatchManagerImpl$7)args[0], (MessageReply)state[1]);
        return null;
    }
}
