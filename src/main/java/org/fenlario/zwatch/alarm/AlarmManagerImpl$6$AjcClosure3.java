/*
 * Proceeds from the async-backup around advice into AlarmManagerImpl$6.runSingleCall with the
 * completion in argument 0.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;

public class AlarmManagerImpl$6$AjcClosure3 extends AroundClosure {
    public AlarmManagerImpl$6$AjcClosure3(Object[] os) {
        super(os);
    }

    public Object run(Object[] os) {
        AlarmManagerImpl$6.runSingleCall((AlarmManagerImpl$6)os[0]);
        return null;
    }
}
