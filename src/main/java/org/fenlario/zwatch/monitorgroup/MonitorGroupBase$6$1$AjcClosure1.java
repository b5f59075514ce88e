/*
 * Closure whose run calls MonitorGroupBase$6$1.success_aroundBody0 on the completion found at
 * index 0 of its run argument.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;

public class MonitorGroupBase$6$1$AjcClosure1 extends AroundClosure {
    public Object run(Object[] obj) {
        MonitorGroupBase$6$1.success_aroundBody0((MonitorGroupBase$6$1) obj[0]);
        return null;
    }

    public MonitorGroupBase$6$1$AjcClosure1(Object[] args) {
        super(args);
    }
}
