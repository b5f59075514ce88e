/*
 * When run, calls HostHwStatusMonitor$1$8$1.fail_aroundBody6, which nests AjcClosure5 under
 * single-call advice; the ErrorCode comes from state[1], and run returns null.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class HostHwStatusMonitor$1$8$1$AjcClosure7 extends AroundClosure {
    public HostHwStatusMonitor$1$8$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        HostHwStatusMonitor$1$8$1.fail_aroundBody6((HostHwStatusMonitor$1$8$1) args[0], (ErrorCode) this.state[1]);
        return null;
    }
}
