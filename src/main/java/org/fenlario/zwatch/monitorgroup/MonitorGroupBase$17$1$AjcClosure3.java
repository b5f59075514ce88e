/*
 * Replays the success path: run takes the completion from its run arguments and calls
 * success_aroundBody2, which passes it on to CompletionSingleCallAspect.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;

public class MonitorGroupBase$17$1$AjcClosure3 extends AroundClosure { 
    public MonitorGroupBase$17$1$AjcClosure3(Object[] args) { 
        super(args); 
    }

    public Object run(Object[] args) { 
        Object[] state = (Object[]) this.state; 
        MonitorGroupBase$17$1.success_aroundBody2((MonitorGroupBase$17$1) args[0]); 
        return null;
    } 
}
