/*
 * Proceeds from the single-call around advice into AlarmManagerImpl$4.doneBody with the completion
 * in argument 0.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;

public class AlarmManagerImpl$4$AjcClosure1 extends AroundClosure {
    public AlarmManagerImpl$4$AjcClosure1(Object[] os) {
        super(os);
    }

    public Object run(Object[] os) {
        AlarmManagerImpl$4.doneBody((AlarmManagerImpl$4)os[0]);
        return null;
    }
}
