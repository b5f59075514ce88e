/*
 * An AspectJ around-closure that resumes MonitorGroupBase$2$2.done. Slot 0 holds the completion
 * and slot 1 holds the ErrorCodeList.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

/* compiled from: MonitorGroupBase.java */
public class MonitorGroupBase$2$2$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$2$2$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        // The slot order matches the array built in MonitorGroupBase$2$2.done: the completion
        // first, then the error list.
        MonitorGroupBase$2$2.done_aroundBody0((MonitorGroupBase$2$2) objArr[0], (ErrorCodeList) this.state[1]);
        return null;
    }
}
