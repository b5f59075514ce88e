/*
 * An AspectJ around-closure that resumes one alarm update of MonitorGroupBase$2. Its six state
 * slots carry the flow, the action list, the error list, the alarm uuid, the loop completion and
 * the join point.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;

/* compiled from: MonitorGroupBase.java */
public class MonitorGroupBase$2$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$2$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        // The cast order must match the array built in updateAlarm. Swapping the two List slots
        // would send the error list as the actions.
        MonitorGroupBase$2.lambda$0_aroundBody0((MonitorGroupBase$2) this.state[0], (List) this.state[1], (List) this.state[2], (String) this.state[3], (WhileCompletion) this.state[4], (JoinPoint) this.state[5]);
        return null;
    }
}
