/*
 * AspectJ around-closure whose run calls success_aroundBody2, which adds the single-call wrapper,
 * on the completion from args[0].
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;

//auto generated code
public class MonitorGroupBase$11$1$AjcClosure3 extends AroundClosure {
    public MonitorGroupBase$11$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        MonitorGroupBase$11$1.success_aroundBody2((MonitorGroupBase$11$1) args[0]);
        return null;
    }
}
