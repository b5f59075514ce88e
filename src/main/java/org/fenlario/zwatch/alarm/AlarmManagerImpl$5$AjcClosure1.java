/*
 * Proceeds from the single-call around advice into AlarmManagerImpl$5.doneBody with the completion
 * in argument 0.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;

public class AlarmManagerImpl$5$AjcClosure1 extends AroundClosure {
    public AlarmManagerImpl$5$AjcClosure1(Object[] os) {
        super(os);
    }

    public Object run(Object[] os) {
        AlarmManagerImpl$5.doneBody((AlarmManagerImpl$5)os[0]);
        return null;
    }
}
