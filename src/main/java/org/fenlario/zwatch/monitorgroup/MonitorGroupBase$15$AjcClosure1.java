/*
 * Around-advice closure for MonitorGroupBase$15.handle. On proceed it takes the handler from the
 * first argument and the error code and data map from indexes 1 and 2 of the stored state, then
 * runs handle_aroundBody0.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.Map;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class MonitorGroupBase$15$AjcClosure1 extends AroundClosure {

    public MonitorGroupBase$15$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        MonitorGroupBase$15.handle_aroundBody0(((MonitorGroupBase$15) args[0]), ((ErrorCode) state[1]), ((Map) state[2]));
        return null;
    }
}
