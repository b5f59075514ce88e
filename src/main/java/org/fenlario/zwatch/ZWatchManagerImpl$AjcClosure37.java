/*
 * Holds a ZWatchManagerImpl, an APIGetMetricDataMsg and a JoinPoint so that AspectJ around advice
 * can later resume handle_aroundBody36 through run.
 */
package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.api.APIGetMetricDataMsg;

public class ZWatchManagerImpl$AjcClosure37 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure37(Object[] state) {
        super(state);
    }

      /**
       * Expects exactly this slot order: manager, message, join point. aspectData is ignored and
       * the result is always null.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        APIGetMetricDataMsg msg = (APIGetMetricDataMsg) state[1];
        JoinPoint ajc$tjp = (JoinPoint) state[2];
        ZWatchManagerImpl.handle_aroundBody36( ajc$this, msg, ajc$tjp);
        return null;
      }
}
