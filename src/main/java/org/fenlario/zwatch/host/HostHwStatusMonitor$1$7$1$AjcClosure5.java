/*
 * When run, calls HostHwStatusMonitor$1$7$1.fail_aroundBody4 with the completion from args[0] and
 * the ErrorCode in state[1], which forwards it to trigger.fail.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class HostHwStatusMonitor$1$7$1$AjcClosure5 extends AroundClosure {
    public HostHwStatusMonitor$1$7$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        HostHwStatusMonitor$1$7$1.fail_aroundBody4((HostHwStatusMonitor$1$7$1) args[0], (ErrorCode) this.state[1]);
        return null;
    }
}
