/*
 * An AspectJ around-closure that forwards a MonitorGroupBase$20$1 callback and its ErrorCode to
 * fail_aroundBody6.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class MonitorGroupBase$20$1$AjcClosure7 extends AroundClosure {
    public MonitorGroupBase$20$1$AjcClosure7(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        // The callback comes from the run argument array, while the error code comes from state
        // slot 1.
        MonitorGroupBase$20$1.fail_aroundBody6((MonitorGroupBase$20$1) objArr[0], (ErrorCode) this.state[1]);
        return null;
    }
}
