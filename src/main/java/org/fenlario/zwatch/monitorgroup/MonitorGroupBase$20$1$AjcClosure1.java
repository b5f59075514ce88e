/*
 * An AspectJ around-closure whose state slot 0 holds a MonitorGroupBase$20$1 callback; run passes
 * it to success_aroundBody0.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;

public class MonitorGroupBase$20$1$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$20$1$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        // The callback is taken from the run argument array.
        MonitorGroupBase$20$1.success_aroundBody0((MonitorGroupBase$20$1) objArr[0]);
        return null;
    }
}
