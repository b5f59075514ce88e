/*
 * Closure for HostHwStatusMonitor$5.success. run takes the callback from args[0] and the readings
 * from stored state[1], then calls success_aroundBody2.
 */
package org.fenlario.zwatch.host;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class HostHwStatusMonitor$5$AjcClosure3 extends AroundClosure {
    public HostHwStatusMonitor$5$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HostHwStatusMonitor$5.success_aroundBody2((HostHwStatusMonitor$5) args[0], (List) state[1]);
        return null;
    }
}
