/*
 * Innermost closure for fail(). On proceed it runs fail_aroundBody4 with the callback taken from
 * the first argument and the error code taken from index 1 of the stored state.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class MonitorGroupBase$16$1$AjcClosure5 extends AroundClosure {

    public MonitorGroupBase$16$1$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        MonitorGroupBase$16$1.fail_aroundBody4(((MonitorGroupBase$16$1) args[0]), ((ErrorCode) state[1]));
        return null;
    }
}
