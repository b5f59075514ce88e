/*
 * Innermost failure step: run calls fail_aroundBody4 of HostHwStatusMonitor$1$4$1, which fails the
 * flow trigger, with the completion from args[0] and the ErrorCode held in state[1].
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class HostHwStatusMonitor$1$4$1$AjcClosure5 extends AroundClosure {
    public HostHwStatusMonitor$1$4$1$AjcClosure5(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        HostHwStatusMonitor$1$4$1.fail_aroundBody4((HostHwStatusMonitor$1$4$1) args[0], (ErrorCode) this.state[1]);
        return null;
    }
}
