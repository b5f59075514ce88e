/*
 * Closure whose run calls MonitorGroupBase$4.handle_aroundBody0, taking the handler from index 0
 * of its run argument and the data map from index 1 of its stored state.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class MonitorGroupBase$4$AjcClosure1 extends AroundClosure {
    public Object run(Object[] obj) {
        Object[] state = this.state;
        MonitorGroupBase$4.handle_aroundBody0((MonitorGroupBase$4) obj[0], (Map) state[1]);
        return null;
    }

    public MonitorGroupBase$4$AjcClosure1(Object[] args) {
        super(args);
    }
}
