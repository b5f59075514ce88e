/*
 * Closure that casts args[0] to HwStatusCompletion and calls its notifySuccess with the list
 * captured at index 1.
 */
package org.fenlario.zwatch.host;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class HwStatusCompletionSuccessClosure extends AroundClosure {

    public HwStatusCompletionSuccessClosure(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        List list = (List) super.state[1];
        // The list is cast without element checks, so its contents pass through unchanged.
        HwStatusCompletion.notifySuccess((HwStatusCompletion) args[0], list);
        return null;
    }

}
