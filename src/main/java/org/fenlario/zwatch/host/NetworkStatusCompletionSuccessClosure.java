/*
 * Closure built by NetworkStatusCompletion.success for the async-backup around advice, carrying
 * the sample list.
 */
package org.fenlario.zwatch.host;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class NetworkStatusCompletionSuccessClosure extends AroundClosure {

    public NetworkStatusCompletionSuccessClosure(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        List returnValue = (List) super.state[1];
        // Hands on to the single-call wrapping stage, not straight to reportSuccess.
        NetworkStatusCompletion.notifySuccess((NetworkStatusCompletion) args[0], returnValue);
        return null;
    }

}
