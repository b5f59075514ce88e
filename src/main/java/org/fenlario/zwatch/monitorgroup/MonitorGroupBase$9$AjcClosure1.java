/*
 * Closure for the done handler's around advice: run takes the handler from the passed args and the
 * flow data map from the stored state, then calls handle_aroundBody0.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class MonitorGroupBase$9$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$9$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MonitorGroupBase$9.handle_aroundBody0((MonitorGroupBase$9) args[0], (Map) state[1]);
        return null;
    }
}
