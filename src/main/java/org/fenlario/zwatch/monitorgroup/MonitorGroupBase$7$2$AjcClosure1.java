/*
 * Around-closure for MonitorGroupBase$7$2.done: when the AsyncBackup advice proceeds, it calls
 * done_aroundBody0 with the completion taken from args and the error list taken from state.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class MonitorGroupBase$7$2$AjcClosure1 extends AroundClosure {

    public MonitorGroupBase$7$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        MonitorGroupBase$7$2.done_aroundBody0((MonitorGroupBase$7$2) args[0], (ErrorCodeList) state[1]);
        return null;
    }
}
