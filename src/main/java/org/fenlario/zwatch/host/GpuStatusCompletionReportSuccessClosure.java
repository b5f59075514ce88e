/*
 * Around-advice closure whose run proceeds into the real GpuStatusCompletion.reportSuccess call
 * and always returns null to the advice.
 */
package org.fenlario.zwatch.host;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Takes the list from constructor slot 1 and passes it with args[0] to
 * GpuStatusCompletion.reportSuccess.
 */
public class GpuStatusCompletionReportSuccessClosure extends AroundClosure {

    public GpuStatusCompletionReportSuccessClosure(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        // Slot 0 of state is not read here; slot 1 must hold a List, or the cast fails.
        List list = (List) super.state[1];
        GpuStatusCompletion.reportSuccess((GpuStatusCompletion) args[0], list);
        return null;
    }

}
