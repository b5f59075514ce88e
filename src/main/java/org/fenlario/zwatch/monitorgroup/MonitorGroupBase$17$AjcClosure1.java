/*
 * Replays the delete task body: run takes the task from its run arguments and the SyncTaskChain
 * from saved state slot 1, then calls run_aroundBody0.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class MonitorGroupBase$17$AjcClosure1 extends AroundClosure { 
    public MonitorGroupBase$17$AjcClosure1(Object[] args) { 
        super(args); 
    }

    public Object run(Object[] args) { 
        Object[] state = (Object[]) this.state; 
        MonitorGroupBase$17.run_aroundBody0((MonitorGroupBase$17) args[0], (SyncTaskChain) state[1]); 
        return null;
    } 
}
