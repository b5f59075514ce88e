/*
 * Closure whose run calls MonitorGroupBase$6$1.fail_aroundBody4 with the completion from index 0
 * of its run argument and the error code from index 1 of its stored state.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class MonitorGroupBase$6$1$AjcClosure5 extends AroundClosure {
    public Object run(Object[] obj) {
        Object[] state = this.state;
        MonitorGroupBase$6$1.fail_aroundBody4((MonitorGroupBase$6$1) obj[0], (ErrorCode) state[1]);
        return null;
    }

    public MonitorGroupBase$6$1$AjcClosure5(Object[] args) {
        super(args);
    }
}
