/*
 * Closure built in HostHwStatusMonitor$11.success: run calls doSuccessSingle with the instance
 * from run's args[0] and the list at state[1].
 */
package org.fenlario.zwatch.host;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class HostHwStatusMonitor$11$AjcClosure3
extends AroundClosure {
    public HostHwStatusMonitor$11$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HostHwStatusMonitor$11.doSuccessSingle((HostHwStatusMonitor$11)args[0], (List)state[1]);
        return null;
    }
}
