/*
 * Closure that casts args[0] to HwStatusCompletion and passes it, through notifyFailure, the error
 * code held at index 1 of its captured array.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class HwStatusCompletionFailureClosure extends AroundClosure {

    public HwStatusCompletionFailureClosure(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        // Only index 1 of the captured array is read. The target comes from the args given to run.
        ErrorCode errorCode = (ErrorCode) super.state[1];
        HwStatusCompletion.notifyFailure((HwStatusCompletion) args[0], errorCode);
        return null;
    }

}
