/*
 * Replays the failure path: run takes the completion from its run arguments and the ErrorCode from
 * saved state slot 1, then calls fail_aroundBody6 under CompletionSingleCallAspect.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class MonitorGroupBase$17$1$AjcClosure7 extends AroundClosure { 
    public MonitorGroupBase$17$1$AjcClosure7(Object[] args) { 
        super(args); 
    }

    public Object run(Object[] args) { 
        Object[] state = (Object[]) this.state; 
        MonitorGroupBase$17$1.fail_aroundBody6((MonitorGroupBase$17$1) args[0], (ErrorCode) state[1]); 
        return null;
    } 
}
