/*
 * Around-advice closure for success: run() hands the completion in args[0] to success_aroundBody2,
 * which adds the single-call advice layer.
 */
package org.fenlario.zwatch;

import org.aspectj.runtime.internal.AroundClosure;

public class ZWatchManagerImpl$4$1$AjcClosure3
extends AroundClosure {
    public ZWatchManagerImpl$4$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        ZWatchManagerImpl$4$1.success_aroundBody2((ZWatchManagerImpl$4$1)args[0]);
        return null;
    }
}
