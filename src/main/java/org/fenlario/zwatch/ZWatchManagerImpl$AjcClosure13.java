/*
 * Around closure that runs handle_aroundBody12 for the metric label value message. Every argument
 * comes from the captured state: the manager in slot 0, the message in slot 1 and the join point
 * in slot 2.
 */
package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.api.APIGetMetricLabelValueMsg;

public class ZWatchManagerImpl$AjcClosure13
extends AroundClosure {
    public ZWatchManagerImpl$AjcClosure13(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ZWatchManagerImpl.handle_aroundBody12((ZWatchManagerImpl)state[0], (APIGetMetricLabelValueMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
