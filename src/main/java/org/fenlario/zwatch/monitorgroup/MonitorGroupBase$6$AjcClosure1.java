/*
 * Innermost around-closure for MonitorGroupBase$6.run: when the LogSafe advice proceeds, it calls
 * run_aroundBody0 with the task taken from args and the chain taken from the stored state.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class MonitorGroupBase$6$AjcClosure1 extends AroundClosure {

    public MonitorGroupBase$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        MonitorGroupBase$6.run_aroundBody0((MonitorGroupBase$6) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
