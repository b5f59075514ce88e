/*
 * Around-advice closure whose run() hands the completion in args[0] to
 * ZWatchManagerImpl$5$1.success_aroundBody0 and returns null.
 */
package org.fenlario.zwatch;

import org.aspectj.runtime.internal.AroundClosure;

public class ZWatchManagerImpl$5$1$AjcClosure1
extends AroundClosure {
    public ZWatchManagerImpl$5$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        ZWatchManagerImpl$5$1.success_aroundBody0((ZWatchManagerImpl$5$1)args[0]);
        return null;
    }
}
