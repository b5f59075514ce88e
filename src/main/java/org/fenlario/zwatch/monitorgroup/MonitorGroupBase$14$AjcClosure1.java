/*
 * Around-advice closure for MonitorGroupBase$14.handle. On proceed it casts the first argument to
 * the handler, takes the data map from index 1 of the stored state, and runs handle_aroundBody0.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.Map;
import org.aspectj.runtime.internal.AroundClosure;

public class MonitorGroupBase$14$AjcClosure1 extends AroundClosure {

    public MonitorGroupBase$14$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        MonitorGroupBase$14.handle_aroundBody0(((MonitorGroupBase$14) args[0]), ((Map) state[1]));
        return null;
    }
}
