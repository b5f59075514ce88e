/*
 * Closure for HostHwStatusMonitor$3.success. run takes the callback object from args[0] and the
 * readings from stored state[1], then calls success_aroundBody2, which adds the
 * CompletionSingleCallAspect layer.
 */
package org.fenlario.zwatch.host;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class HostHwStatusMonitor$3$AjcClosure3 extends AroundClosure {
    public HostHwStatusMonitor$3$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HostHwStatusMonitor$3.success_aroundBody2((HostHwStatusMonitor$3) args[0], (List) state[1]);
        return null;
    }
}
