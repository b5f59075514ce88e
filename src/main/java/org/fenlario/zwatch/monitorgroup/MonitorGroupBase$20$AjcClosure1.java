/*
 * Closure given to the log-safe advice by MonitorGroupBase$20.run_aroundBody2; run takes the task
 * from args[0] and the chain from captured state, calls run_aroundBody0 and returns null.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class MonitorGroupBase$20$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$20$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MonitorGroupBase$20.run_aroundBody0((MonitorGroupBase$20)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}
