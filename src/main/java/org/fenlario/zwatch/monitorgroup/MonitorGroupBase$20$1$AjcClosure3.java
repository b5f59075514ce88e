/*
 * An AspectJ around-closure that takes a MonitorGroupBase$20$1 callback from slot 0 and calls
 * success_aroundBody2 with it.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;

public class MonitorGroupBase$20$1$AjcClosure3 extends AroundClosure {
    public MonitorGroupBase$20$1$AjcClosure3(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        // The callback comes from the run argument array, not from the captured state.
        MonitorGroupBase$20$1.success_aroundBody2((MonitorGroupBase$20$1) objArr[0]);
        return null;
    }
}
