/*
 * Closure built by NetworkStatusCompletion.fail for the async-backup around advice, holding the
 * completion and the error code.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class NetworkStatusCompletionFailureClosure extends AroundClosure {

    public NetworkStatusCompletionFailureClosure(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        // The error code is taken from the captured array, and the completion is taken from the
        // args passed to run.
        ErrorCode errorCode = (ErrorCode) super.state[1];
        NetworkStatusCompletion.notifyFailure((NetworkStatusCompletion) args[0], errorCode);
        return null;
    }

}
