/*
 * Closure for HostHwStatusMonitor$4.fail. run takes the callback from args[0] and the error code
 * from state[1], then calls fail_aroundBody6 for the CompletionSingleCallAspect layer.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class HostHwStatusMonitor$4$AjcClosure7 extends AroundClosure {
    public HostHwStatusMonitor$4$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HostHwStatusMonitor$4.fail_aroundBody6((HostHwStatusMonitor$4) args[0], (ErrorCode) state[1]);
        return null;
    }
}
