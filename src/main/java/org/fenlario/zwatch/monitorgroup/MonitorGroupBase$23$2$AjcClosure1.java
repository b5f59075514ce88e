/*
 * Closure given to the async-backup advice by MonitorGroupBase$23$2.done; run takes the completion
 * from args[0] and the error list from captured state, then calls done_aroundBody0.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class MonitorGroupBase$23$2$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$23$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MonitorGroupBase$23$2.done_aroundBody0((MonitorGroupBase$23$2)args[0], (ErrorCodeList)state[1]);
        return null;
    }
}
