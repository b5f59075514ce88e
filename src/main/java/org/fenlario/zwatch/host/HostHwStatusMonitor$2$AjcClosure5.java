/*
 * Closure whose run calls HostHwStatusMonitor$2.doFail with the instance from run's args[0] and
 * the ErrorCode kept at state[1], returning null.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class HostHwStatusMonitor$2$AjcClosure5
extends AroundClosure {
    public HostHwStatusMonitor$2$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HostHwStatusMonitor$2.doFail((HostHwStatusMonitor$2)args[0], (ErrorCode)state[1]);
        return null;
    }
}
