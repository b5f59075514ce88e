/*
 * Around-advice closure for the loop completion: run takes the completion from the passed args and
 * the error list from the stored state, then calls done_aroundBody0.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class MonitorGroupBase$8$2$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$8$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MonitorGroupBase$8$2.done_aroundBody0((MonitorGroupBase$8$2) args[0], (ErrorCodeList) state[1]);
        return null;
    }
}
