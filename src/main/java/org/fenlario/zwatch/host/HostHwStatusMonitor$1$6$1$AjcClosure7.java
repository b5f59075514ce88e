/*
 * Around-advice closure whose run calls HostHwStatusMonitor$1$6$1.fail_aroundBody6 with the
 * completion in args[0] and the ErrorCode in state[1], then returns null.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class HostHwStatusMonitor$1$6$1$AjcClosure7 extends AroundClosure {
    public HostHwStatusMonitor$1$6$1$AjcClosure7(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        HostHwStatusMonitor$1$6$1.fail_aroundBody6((HostHwStatusMonitor$1$6$1) args[0], (ErrorCode) this.state[1]);
        return null;
    }
}
