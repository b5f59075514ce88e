/*
 * Closure that the around advice runs to invoke MonitorGroupBase$27's handle body.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class MonitorGroupBase$27$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$27$AjcClosure1(Object[] args) {
        // Keeps the argument array as state for run.
        super(args);
    }

    /**
     * Unpacks the array built in handle(): slot 0 is the error handler, slot 1 the error code,
     * slot 2 the flow data.
     */
    public Object run(Object[] args) {
        MonitorGroupBase$27.handle_aroundBody0((MonitorGroupBase$27) args[0], (ErrorCode) this.state[1], (Map) this.state[2]);
        // Null because the body it calls returns void.
        return null;
    }
}
