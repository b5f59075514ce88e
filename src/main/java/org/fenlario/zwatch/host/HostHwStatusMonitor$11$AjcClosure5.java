/*
 * Closure built in doFailSingle of HostHwStatusMonitor$11: run calls doFail with the instance from
 * run's args[0] and the ErrorCode at state[1], returning null.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class HostHwStatusMonitor$11$AjcClosure5
extends AroundClosure {
    public HostHwStatusMonitor$11$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HostHwStatusMonitor$11.doFail((HostHwStatusMonitor$11)args[0], (ErrorCode)state[1]);
        return null;
    }
}
