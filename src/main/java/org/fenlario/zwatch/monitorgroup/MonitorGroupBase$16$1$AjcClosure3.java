/*
 * Outer closure for success(). AsyncBackupAspect proceeds through it into success_aroundBody2,
 * which wraps the real body in the single-call guard.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;

public class MonitorGroupBase$16$1$AjcClosure3 extends AroundClosure {

    public MonitorGroupBase$16$1$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        MonitorGroupBase$16$1.success_aroundBody2(((MonitorGroupBase$16$1) args[0]));
        return null;
    }
}
