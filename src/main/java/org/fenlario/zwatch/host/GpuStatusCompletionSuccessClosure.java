/*
 * Closure built by GpuStatusCompletion.success that carries the sample list to notifySuccess.
 */
package org.fenlario.zwatch.host;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class GpuStatusCompletionSuccessClosure extends AroundClosure {

    public GpuStatusCompletionSuccessClosure(Object[] _args) {
        super(_args);
    }

    public  Object run(Object[] args) {
        List returnValue = (List) super.state[1];
        // The target comes from args[0], and the list comes from state[1]. The result is always
        // null.
        GpuStatusCompletion.notifySuccess((GpuStatusCompletion) args[0], returnValue);
        return null;
    }

}
