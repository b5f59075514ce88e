/*
 * Holds a ZWatchManagerImpl, an APIDeleteMetricDataMsg and a JoinPoint so that AspectJ around
 * advice can later resume handle_aroundBody38 through run.
 */
package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.api.APIDeleteMetricDataMsg;

public class ZWatchManagerImpl$AjcClosure39 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure39(Object[] state) {
        super(state);
    }

      /**
       * Reads slots 0 to 2 as manager, message and join point; a wrong type in any slot throws
       * ClassCastException, and null is returned.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        APIDeleteMetricDataMsg msg = (APIDeleteMetricDataMsg) state[1];
        JoinPoint ajc$tjp = (JoinPoint) state[2];
        ZWatchManagerImpl.handle_aroundBody38( ajc$this, msg, ajc$tjp);
        return null;
      }
}
