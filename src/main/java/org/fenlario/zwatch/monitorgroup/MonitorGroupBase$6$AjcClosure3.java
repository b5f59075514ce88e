/*
 * Outer around-closure for MonitorGroupBase$6.run: when the AsyncBackup advice proceeds, it calls
 * run_aroundBody2, which adds the LogSafe layer around the real body.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class MonitorGroupBase$6$AjcClosure3 extends AroundClosure {

    public MonitorGroupBase$6$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        MonitorGroupBase$6.run_aroundBody2((MonitorGroupBase$6) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
