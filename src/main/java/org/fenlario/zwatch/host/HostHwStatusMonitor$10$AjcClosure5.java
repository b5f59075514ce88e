/*
 * Closure built in doFailSingle of HostHwStatusMonitor$10: run calls doFail with the instance from
 * run's args[0] and the ErrorCode stored at state[1], returning null.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class HostHwStatusMonitor$10$AjcClosure5
extends AroundClosure {
    public HostHwStatusMonitor$10$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HostHwStatusMonitor$10.doFail((HostHwStatusMonitor$10)args[0], (ErrorCode)state[1]);
        return null;
    }
}
