/*
 * Innermost closure for success(). On proceed it casts the first argument to the callback and runs
 * success_aroundBody0, which completes the loop step.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;

public class MonitorGroupBase$16$1$AjcClosure1 extends AroundClosure {

    public MonitorGroupBase$16$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        MonitorGroupBase$16$1.success_aroundBody0(((MonitorGroupBase$16$1) args[0]));
        return null;
    }
}
