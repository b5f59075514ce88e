/*
 * When run, calls HostHwStatusMonitor$1$9.doHandle with the object from args[0] and the Map stored
 * in state[1], and returns null.
 */
package org.fenlario.zwatch.host;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class HostHwStatusMonitor$1$9$AjcClosure1 extends AroundClosure {
    public HostHwStatusMonitor$1$9$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        HostHwStatusMonitor$1$9.doHandle((HostHwStatusMonitor$1$9) args[0], (Map) this.state[1]);
        return null;
    }
}
