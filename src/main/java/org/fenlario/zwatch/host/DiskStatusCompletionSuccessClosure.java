/*
 * Closure built by DiskStatusCompletion.success for the async-backup around advice, carrying the
 * sample list.
 */
package org.fenlario.zwatch.host;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class DiskStatusCompletionSuccessClosure extends AroundClosure {

    public DiskStatusCompletionSuccessClosure(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        List list = (List) super.state[1];
        // Passes on to the single-call wrapping stage, not straight to reportSuccess.
        DiskStatusCompletion.notifySuccess((DiskStatusCompletion) args[0], list);
        return null;
    }

}
