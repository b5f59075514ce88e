/*
 * Closure whose run calls MonitorGroupBase$5.handle_aroundBody0, taking the handler from index 0
 * of its run argument and the error code and data map from indexes 1 and 2 of its stored state.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class MonitorGroupBase$5$AjcClosure1 extends AroundClosure {
    public Object run(Object[] obj) {
        Object[] state = this.state;
        MonitorGroupBase$5.handle_aroundBody0((MonitorGroupBase$5) obj[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }

    public MonitorGroupBase$5$AjcClosure1(Object[] args) {
        super(args);
    }
}
