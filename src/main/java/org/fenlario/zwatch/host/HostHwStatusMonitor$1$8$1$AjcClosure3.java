/*
 * When run, calls HostHwStatusMonitor$1$8$1.success_aroundBody2, which nests AjcClosure1 under
 * single-call advice; the result is read from state[1].
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostHwStatusMonitor$1$8$1$AjcClosure3 extends AroundClosure {
    public HostHwStatusMonitor$1$8$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        HostHwStatusMonitor$1$8$1.success_aroundBody2((HostHwStatusMonitor$1$8$1) args[0], (Boolean) this.state[1]);
        return null;
    }
}
