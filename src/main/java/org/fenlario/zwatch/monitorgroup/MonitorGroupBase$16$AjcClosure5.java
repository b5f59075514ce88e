/*
 * Lets an AroundClosure replay the removal of one monitor-group instance: run reads the task,
 * instance uuid, WhileCompletion and JoinPoint back out of the saved state and calls
 * lambda$0_aroundBody4.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;

public class MonitorGroupBase$16$AjcClosure5 extends AroundClosure { 
    public MonitorGroupBase$16$AjcClosure5(Object[] args) { 
        super(args); 
    }

    public Object run(Object[] args) { 
        Object[] state = (Object[]) this.state; 
        MonitorGroupBase$16.lambda$0_aroundBody4((MonitorGroupBase$16) state[0], (String) state[1], (WhileCompletion) state[2], (org.aspectj.lang.JoinPoint) state[3]); 
        return null;
    } 
}
