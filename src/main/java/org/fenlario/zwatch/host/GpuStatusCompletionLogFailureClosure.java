/*
 * Closure built by GpuStatusCompletion.notifyFailure that, when run, calls logFailure inside the
 * single-call around advice.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GpuStatusCompletionLogFailureClosure extends AroundClosure {

    public GpuStatusCompletionLogFailureClosure(Object[] _args) {
        super(_args);
    }

    public  Object run(Object[] args) {
        // Index 1 of the captured array is the error code, and index 0 is not read.
        ErrorCode errorCode = (ErrorCode) super.state[1];
        GpuStatusCompletion.logFailure((GpuStatusCompletion) args[0], errorCode);
        return null;
    }

}
