/*
 * Around-advice closure for fail: the completion comes from args[0] and the error from index 1 of
 * the captured state, and both go to fail_aroundBody4.
 */
package org.fenlario.zwatch;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class ZWatchManagerImpl$4$1$AjcClosure5
extends AroundClosure {
    public ZWatchManagerImpl$4$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ZWatchManagerImpl$4$1.fail_aroundBody4((ZWatchManagerImpl$4$1)args[0], (ErrorCode)state[1]);
        return null;
    }
}
