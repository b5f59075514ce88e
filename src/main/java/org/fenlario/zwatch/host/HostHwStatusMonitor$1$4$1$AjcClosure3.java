/*
 * Outer success step: run calls success_aroundBody2 with the completion from args[0] and the
 * Boolean in state[1], which wraps the innermost body.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostHwStatusMonitor$1$4$1$AjcClosure3 extends AroundClosure {
    public HostHwStatusMonitor$1$4$1$AjcClosure3(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        HostHwStatusMonitor$1$4$1.success_aroundBody2((HostHwStatusMonitor$1$4$1) args[0], (Boolean) this.state[1]);
        return null;
    }
}
