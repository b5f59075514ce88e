/*
 * Innermost closure for HostHwStatusMonitor$6. run takes the callback from args[0] and the list
 * from its stored state[1], then calls success_aroundBody0 and returns null.
 */
package org.fenlario.zwatch.host;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class HostHwStatusMonitor$6$AjcClosure1 extends AroundClosure {
    public HostHwStatusMonitor$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HostHwStatusMonitor$6.success_aroundBody0((HostHwStatusMonitor$6) args[0], (List) state[1]);
        return null;
    }
}
