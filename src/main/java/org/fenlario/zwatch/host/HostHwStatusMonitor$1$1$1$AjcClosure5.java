/*
 * Around-advice closure whose run resumes fail_aroundBody4 of HostHwStatusMonitor$1$1$1, whose
 * body passes the error to the flow trigger.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class HostHwStatusMonitor$1$1$1$AjcClosure5 extends AroundClosure {
    public HostHwStatusMonitor$1$1$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The ErrorCode is read from slot 1 of the state array that fail_aroundBody6 built.
        HostHwStatusMonitor$1$1$1.fail_aroundBody4((HostHwStatusMonitor$1$1$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
