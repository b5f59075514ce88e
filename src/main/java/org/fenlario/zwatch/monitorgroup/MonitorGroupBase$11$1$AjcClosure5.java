/*
 * AspectJ around-closure for the innermost fail body: run passes the completion from args[0] and
 * the ErrorCode from state slot 1 to fail_aroundBody4.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

//auto generated code
public class MonitorGroupBase$11$1$AjcClosure5 extends AroundClosure {
    public MonitorGroupBase$11$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        MonitorGroupBase$11$1.fail_aroundBody4((MonitorGroupBase$11$1) args[0], (ErrorCode)state[1]);
        return null;
    }
}
