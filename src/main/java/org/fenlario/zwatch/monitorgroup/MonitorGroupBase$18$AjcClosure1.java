/*
 * Replays a success body: run takes the MonitorGroupBase$18 instance from its run arguments and
 * calls success_aroundBody0.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;

public class MonitorGroupBase$18$AjcClosure1 extends AroundClosure { 
    public MonitorGroupBase$18$AjcClosure1(Object[] args) { 
        super(args); 
    }

    public Object run(Object[] args) { 
        Object[] state = (Object[]) this.state; 
        MonitorGroupBase$18.success_aroundBody0((MonitorGroupBase$18) args[0]); 
        return null;
    } 
}
