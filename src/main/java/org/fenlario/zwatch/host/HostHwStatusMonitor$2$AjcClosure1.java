/*
 * Closure whose run calls HostHwStatusMonitor$2.doSuccess with the instance from run's args[0] and
 * the list kept at state[1], returning null.
 */
package org.fenlario.zwatch.host;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class HostHwStatusMonitor$2$AjcClosure1
extends AroundClosure {
    public HostHwStatusMonitor$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HostHwStatusMonitor$2.doSuccess((HostHwStatusMonitor$2)args[0], (List)state[1]);
        return null;
    }
}
