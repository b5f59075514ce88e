/*
 * Holds a ZWatchManagerImpl, a GetMetricDataMsg, a ReturnValueCompletion and a JoinPoint so that
 * AspectJ around advice can later resume getMetricData_aroundBody42 through run.
 */
package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.zwatch.api.GetMetricDataMsg;

public class ZWatchManagerImpl$AjcClosure43 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure43(Object[] state) {
        super(state);
    }

      /**
       * Expects four slots, with the completion at index 2. The body's return is discarded, so run
       * yields null even though a ReturnValueCompletion is passed along.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        GetMetricDataMsg msg = (GetMetricDataMsg) state[1];
        ReturnValueCompletion completion = (ReturnValueCompletion) state[2];
        JoinPoint ajc$tjp = (JoinPoint) state[3];
        ZWatchManagerImpl.getMetricData_aroundBody42( ajc$this, msg, completion, ajc$tjp);
        return null;
      }
}
