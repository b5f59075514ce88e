/*
 * Around-advice closure whose run calls HostHwStatusMonitor$1$3$1.success_aroundBody2.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostHwStatusMonitor$1$3$1$AjcClosure3 extends AroundClosure {
    public HostHwStatusMonitor$1$3$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The completion comes from the array handed to run, while the Boolean comes from slot 1
        // of the captured state.
        HostHwStatusMonitor$1$3$1.success_aroundBody2((HostHwStatusMonitor$1$3$1) args[0], (Boolean) state[1]);
        return null;
    }
}
