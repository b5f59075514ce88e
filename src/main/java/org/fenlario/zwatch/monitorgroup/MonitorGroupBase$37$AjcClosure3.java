/*
 * Runs success_aroundBody2 of MonitorGroupBase$37 for an around advice, taking the instance from
 * args[0]; it always returns null.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;

public class MonitorGroupBase$37$AjcClosure3 extends AroundClosure {
    public MonitorGroupBase$37$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        MonitorGroupBase$37.success_aroundBody2((MonitorGroupBase$37) args[0]);
        return null;
    }
}
