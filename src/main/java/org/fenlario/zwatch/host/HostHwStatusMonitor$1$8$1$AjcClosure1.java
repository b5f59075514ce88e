/*
 * When run, calls HostHwStatusMonitor$1$8$1.success_aroundBody0 with the completion from args[0]
 * and the Boolean in state[1], returning null.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostHwStatusMonitor$1$8$1$AjcClosure1 extends AroundClosure {
    public HostHwStatusMonitor$1$8$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        HostHwStatusMonitor$1$8$1.success_aroundBody0((HostHwStatusMonitor$1$8$1) args[0], (Boolean) this.state[1]);
        return null;
    }
}
