/*
 * Around-advice closure whose run resumes the innermost success layer of
 * HostHwStatusMonitor$1$2$1, its success_aroundBody0 body.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostHwStatusMonitor$1$2$1$AjcClosure1 extends AroundClosure {
    public HostHwStatusMonitor$1$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The completion comes from the array handed to run, while the Boolean result comes from
        // slot 1 of the captured state.
        HostHwStatusMonitor$1$2$1.success_aroundBody0((HostHwStatusMonitor$1$2$1) args[0], (Boolean) state[1]);
        return null;
    }
}
