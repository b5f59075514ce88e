/*
 * Closure that casts args[0] to HwStatusCompletion and calls its logFailure with the error code
 * captured at index 1.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class HwStatusCompletionLogFailureClosure extends AroundClosure {

    public HwStatusCompletionLogFailureClosure(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        ErrorCode errorCode = (ErrorCode) super.state[1];
        HwStatusCompletion.logFailure((HwStatusCompletion) args[0], errorCode);
        // Returns null whatever the call does, so the advice receives no value from it.
        return null;
    }

}
