/*
 * Replays the delete task under logging: run takes the task from its run arguments and the chain
 * from saved state slot 1, then calls run_aroundBody2.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class MonitorGroupBase$17$AjcClosure3 extends AroundClosure { 
    public MonitorGroupBase$17$AjcClosure3(Object[] args) { 
        super(args); 
    }

    public Object run(Object[] args) { 
        Object[] state = (Object[]) this.state; 
        MonitorGroupBase$17.run_aroundBody2((MonitorGroupBase$17) args[0], (SyncTaskChain) state[1]); 
        return null;
    } 
}
