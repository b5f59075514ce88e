/*
 * AspectJ around-closure for the middle layer of run: it calls run_aroundBody2 with the task from
 * args[0] and the SyncTaskChain from state slot 1.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

//auto generated code
public class MonitorGroupBase$1$AjcClosure3 extends AroundClosure {
    public MonitorGroupBase$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        MonitorGroupBase$1.run_aroundBody2((MonitorGroupBase$1) args[0], (SyncTaskChain)state[1]);
        return null;
    }
}
