/*
 * Closure built by GpuStatusCompletion.fail for the async-backup around advice, holding the
 * completion and the error code.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class GpuStatusCompletionFailureClosure extends AroundClosure {

    public GpuStatusCompletionFailureClosure(Object[] _args) {
        super(_args);
    }

    public  Object run(Object[] args) {
        // The value comes from the captured array, and the target comes from the args passed to
        // run.
        ErrorCode errorCode = (ErrorCode) super.state[1];
        GpuStatusCompletion.notifyFailure((GpuStatusCompletion) args[0], errorCode);
        return null;
    }

}
