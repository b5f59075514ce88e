/*
 * Outer closure for fail(). AsyncBackupAspect proceeds through it into fail_aroundBody6, with the
 * callback from the first argument and the error code from index 1 of the stored state.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class MonitorGroupBase$16$1$AjcClosure7 extends AroundClosure {

    public MonitorGroupBase$16$1$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        MonitorGroupBase$16$1.fail_aroundBody6(((MonitorGroupBase$16$1) args[0]), ((ErrorCode) state[1]));
        return null;
    }
}
