/*
 * Replays a failure body: run takes the MonitorGroupBase$18 instance from its run arguments and
 * the ErrorCode from saved state slot 1, then calls fail_aroundBody6.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class MonitorGroupBase$18$AjcClosure7 extends AroundClosure { 
    public MonitorGroupBase$18$AjcClosure7(Object[] args) { 
        super(args); 
    }

    public Object run(Object[] args) { 
        Object[] state = (Object[]) this.state; 
        MonitorGroupBase$18.fail_aroundBody6((MonitorGroupBase$18) args[0], (ErrorCode) state[1]); 
        return null;
    } 
}
