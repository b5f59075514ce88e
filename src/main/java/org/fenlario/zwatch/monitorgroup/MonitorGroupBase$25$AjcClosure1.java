package org.fenlario.zwatch.monitorgroup;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class MonitorGroupBase$25$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$25$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Unpacks the array built in handle(): slot 0 is the done handler, slot 1 the flow data map.
     */
    public Object run(Object[] args) {
        MonitorGroupBase$25.handle_aroundBody0((MonitorGroupBase$25) args[0], (Map) this.state[1]);
        return null;
    }
}
