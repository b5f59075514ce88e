/*
 * AspectJ around-closure for the flow error handler: run calls handle_aroundBody0 with the handler
 * from args[0], the ErrorCode from state slot 1 and the data Map from state slot 2.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.Map;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

//auto generated code
public class MonitorGroupBase$10$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$10$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        MonitorGroupBase$10.handle_aroundBody0((MonitorGroupBase$10) args[0], (ErrorCode)state[1], (Map)state[2]);
        return null;
    }
}
