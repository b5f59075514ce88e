/*
 * An AspectJ around-closure for the failure path of MonitorGroupBase$20$1. It calls
 * fail_aroundBody4 with the callback and the ErrorCode it carries.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class MonitorGroupBase$20$1$AjcClosure5 extends AroundClosure {
    public MonitorGroupBase$20$1$AjcClosure5(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        // The callback is read from the argument array and the ErrorCode from captured state slot
        // 1.
        MonitorGroupBase$20$1.fail_aroundBody4((MonitorGroupBase$20$1) objArr[0], (ErrorCode) this.state[1]);
        return null;
    }
}
