/*
 * AspectJ around-closure whose run calls fail_aroundBody6 with the completion from args[0] and the
 * ErrorCode from state slot 1. That body adds the single-call wrapper.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

//auto generated code
public class MonitorGroupBase$1$1$AjcClosure7 extends AroundClosure {
    public MonitorGroupBase$1$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        MonitorGroupBase$1$1.fail_aroundBody6((MonitorGroupBase$1$1) args[0], (ErrorCode)state[1]);
        return null;
    }
}
