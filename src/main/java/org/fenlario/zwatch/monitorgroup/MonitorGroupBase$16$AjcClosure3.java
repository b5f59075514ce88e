/*
 * Closure for the run method of MonitorGroupBase$16. On proceed it runs run_aroundBody2 with the
 * first argument cast to MonitorGroupBase$16 and the SyncTaskChain from index 1 of the stored
 * state.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class MonitorGroupBase$16$AjcClosure3 extends AroundClosure {

    public MonitorGroupBase$16$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        MonitorGroupBase$16.run_aroundBody2(((MonitorGroupBase$16) args[0]), ((SyncTaskChain) state[1]));
        return null;
    }
}
