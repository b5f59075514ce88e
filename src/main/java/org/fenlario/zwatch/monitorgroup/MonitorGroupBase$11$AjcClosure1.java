/*
 * Lets the LogSafeAspect around advice proceed into the removal body: run casts args slot 0 to the
 * task and stored state slot 1 to its chain, then calls run_aroundBody0.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class MonitorGroupBase$11$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$11$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MonitorGroupBase$11.run_aroundBody0((MonitorGroupBase$11) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
