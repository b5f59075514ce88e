/*
 * Closure built by NetworkStatusCompletion.notifySuccess that passes the captured list to
 * reportSuccess when it runs.
 */
package org.fenlario.zwatch.host;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class NetworkStatusCompletionReportSuccessClosure extends AroundClosure {

    public NetworkStatusCompletionReportSuccessClosure(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        List returnValue = (List) super.state[1];
        // The target comes from args[0], not from the captured state. The result is always null.
        NetworkStatusCompletion.reportSuccess((NetworkStatusCompletion) args[0], returnValue);
        return null;
    }

}
