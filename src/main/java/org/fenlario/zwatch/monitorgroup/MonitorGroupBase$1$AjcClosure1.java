/*
 * AspectJ around-closure for the innermost update body: run calls run_aroundBody0 with the task
 * from args[0] and the SyncTaskChain held in state slot 1.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

//auto generated code
public class MonitorGroupBase$1$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        MonitorGroupBase$1.run_aroundBody0((MonitorGroupBase$1) args[0], (SyncTaskChain)state[1]);
        return null;
    }
}
