/*
 * Closure for MonitorGroupBase$16$2.done. On proceed it runs done_aroundBody0 with the completion
 * from the first argument and the error code list from index 1 of the stored state.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class MonitorGroupBase$16$2$AjcClosure1 extends AroundClosure {

    public MonitorGroupBase$16$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        MonitorGroupBase$16$2.done_aroundBody0(((MonitorGroupBase$16$2) args[0]), ((ErrorCodeList) state[1]));
        return null;
    }
}
