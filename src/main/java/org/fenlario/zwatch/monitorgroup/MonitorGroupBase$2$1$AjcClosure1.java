/*
 * An AspectJ around-closure that resumes MonitorGroupBase$2$1.run. State slot 0 is the callback
 * and slot 1 is the MessageReply.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

/* compiled from: MonitorGroupBase.java */
public class MonitorGroupBase$2$1$AjcClosure1 extends AroundClosure {
    public MonitorGroupBase$2$1$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        // The slot order must match the array built in MonitorGroupBase$2$1.run: the callback
        // first, then the reply.
        MonitorGroupBase$2$1.run_aroundBody0((MonitorGroupBase$2$1) objArr[0], (MessageReply) this.state[1]);
        return null;
    }
}
