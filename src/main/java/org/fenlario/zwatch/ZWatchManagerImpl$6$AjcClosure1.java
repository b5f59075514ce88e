/*
 * Around closure that runs the nic cleanup's done body. The completion comes from run's arguments,
 * and the error list comes from slot 1 of the captured state.
 */
package org.fenlario.zwatch;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class ZWatchManagerImpl$6$AjcClosure1
extends AroundClosure {
    public ZWatchManagerImpl$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ZWatchManagerImpl$6.done_aroundBody0((ZWatchManagerImpl$6)args[0], (ErrorCodeList)state[1]);
        return null;
    }
}
