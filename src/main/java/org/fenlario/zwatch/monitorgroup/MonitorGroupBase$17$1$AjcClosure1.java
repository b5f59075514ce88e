/*
 * Replays the delete completion's success body: run takes the completion from its run arguments
 * and calls success_aroundBody0, which publishes the event and advances the chain.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;

public class MonitorGroupBase$17$1$AjcClosure1 extends AroundClosure { 
    public MonitorGroupBase$17$1$AjcClosure1(Object[] args) { 
        super(args); 
    }

    public Object run(Object[] args) { 
        Object[] state = (Object[]) this.state; 
        MonitorGroupBase$17$1.success_aroundBody0((MonitorGroupBase$17$1) args[0]); 
        return null;
    } 
}
