/*
 * Runs fail_aroundBody6 of MonitorGroupBase$37 for an around advice, with the instance from
 * args[0] and the ErrorCode held in state[1].
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class MonitorGroupBase$37$AjcClosure7 extends AroundClosure {
    public MonitorGroupBase$37$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        MonitorGroupBase$37.fail_aroundBody6((MonitorGroupBase$37) args[0], (ErrorCode) this.state[1]);
        return null;
    }
}
