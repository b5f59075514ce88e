/*
 * Around-advice closure whose run resumes fail_aroundBody6 of HostHwStatusMonitor$1$2$1, the layer
 * that wraps the fail body in the single-call advice.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class HostHwStatusMonitor$1$2$1$AjcClosure7 extends AroundClosure {
    public HostHwStatusMonitor$1$2$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // Returns null in every case because the resumed fail layer is void.
        HostHwStatusMonitor$1$2$1.fail_aroundBody6((HostHwStatusMonitor$1$2$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
