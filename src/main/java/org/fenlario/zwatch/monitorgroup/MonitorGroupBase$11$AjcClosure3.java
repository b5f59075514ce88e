/*
 * Lets the AsyncBackupAspect around advice proceed from the removal task's run: the task comes
 * from args slot 0 and the chain from state slot 1, and both go to run_aroundBody2.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class MonitorGroupBase$11$AjcClosure3 extends AroundClosure {
    public MonitorGroupBase$11$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MonitorGroupBase$11.run_aroundBody2((MonitorGroupBase$11) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
