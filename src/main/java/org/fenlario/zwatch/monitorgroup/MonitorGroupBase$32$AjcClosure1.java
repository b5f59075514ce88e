/*
 * Lets the around advice on MonitorGroupBase$32.done run its body, passing the completion from
 * args[0] and the error list held in state[1].
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class MonitorGroupBase$32$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$32$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        MonitorGroupBase$32.done_aroundBody0((MonitorGroupBase$32) args[0], (ErrorCodeList) this.state[1]);
        return null;
    }
}
