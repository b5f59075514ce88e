/*
 * Closure for the loop body of MonitorGroupBase$23. run takes all six values from captured state:
 * the flow object, trigger, list, a String, the loop completion and a JoinPoint. It calls
 * lambda$0_aroundBody0 with them and returns null.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;

public class MonitorGroupBase$23$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$23$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MonitorGroupBase$23.lambda$0_aroundBody0((MonitorGroupBase$23)state[0], (FlowTrigger)state[1], (List)state[2], (String)state[3], (WhileCompletion)state[4], (JoinPoint)state[5]);
        return null;
    }
}
