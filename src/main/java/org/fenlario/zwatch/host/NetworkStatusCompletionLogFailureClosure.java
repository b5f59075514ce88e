/*
 * Closure built by NetworkStatusCompletion.notifyFailure that runs logFailure under the
 * single-call around advice.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class NetworkStatusCompletionLogFailureClosure extends AroundClosure {

    public NetworkStatusCompletionLogFailureClosure(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        // Reads only index 1 of the captured array, and uses args[0] as the target.
        ErrorCode errorCode = (ErrorCode) super.state[1];
        NetworkStatusCompletion.logFailure((NetworkStatusCompletion) args[0], errorCode);
        return null;
    }

}
