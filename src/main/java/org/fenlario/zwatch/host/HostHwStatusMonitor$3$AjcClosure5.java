/*
 * Closure for the inner failure step of HostHwStatusMonitor$3. run takes the callback from args[0]
 * and the error code from stored state[1], then calls fail_aroundBody4.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class HostHwStatusMonitor$3$AjcClosure5 extends AroundClosure {
    public HostHwStatusMonitor$3$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HostHwStatusMonitor$3.fail_aroundBody4((HostHwStatusMonitor$3) args[0], (ErrorCode) state[1]);
        return null;
    }
}
