/*
 * Proceeds from the single-call around advice into AlarmManagerImpl$3.doneBody with the completion
 * in argument 0.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;

public class AlarmManagerImpl$3$AjcClosure1 extends AroundClosure {
    public AlarmManagerImpl$3$AjcClosure1(Object[] os) {
        super(os);
    }

    public Object run(Object[] os) {
        AlarmManagerImpl$3.doneBody((AlarmManagerImpl$3)os[0]);
        return null;
    }
}
