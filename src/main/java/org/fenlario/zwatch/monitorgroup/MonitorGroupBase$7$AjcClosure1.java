/*
 * Around-closure for a lambda in MonitorGroupBase$7. When the advice proceeds, it unpacks seven
 * stored slots: the task, three strings, a list, a string, the WhileCompletion and the join point.
 * It passes them in that order to lambda$0_aroundBody0.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;

public class MonitorGroupBase$7$AjcClosure1 extends AroundClosure {

    public MonitorGroupBase$7$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        MonitorGroupBase$7.lambda$0_aroundBody0((MonitorGroupBase$7) state[0], (String) state[1], (String) state[2], (List) state[3], (String) state[4], (WhileCompletion) state[5], (org.aspectj.lang.JoinPoint) state[6]);
        return null;
    }
}
