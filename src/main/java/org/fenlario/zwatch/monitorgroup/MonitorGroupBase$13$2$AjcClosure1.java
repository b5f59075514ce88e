/*
 * Lets the AsyncBackupAspect around advice proceed into the loop completion: the completion comes
 * from args slot 0 and the ErrorCodeList from state slot 1.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class MonitorGroupBase$13$2$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$13$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MonitorGroupBase$13$2.done_aroundBody0((MonitorGroupBase$13$2) args[0], (ErrorCodeList) state[1]);
        return null;
    }
}
