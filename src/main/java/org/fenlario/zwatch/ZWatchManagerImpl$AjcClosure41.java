/*
 * Holds a ZWatchManagerImpl, a GetMetricDataMsg and a JoinPoint so that AspectJ around advice can
 * later resume handle_aroundBody40 through run.
 */
package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.api.GetMetricDataMsg;

public class ZWatchManagerImpl$AjcClosure41 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure41(Object[] state) {
        super(state);
    }

      /**
       * Unpacks three slots in fixed order, with the manager first, ignores aspectData, and always
       * returns null.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        GetMetricDataMsg msg = (GetMetricDataMsg) state[1];
        JoinPoint ajc$tjp = (JoinPoint) state[2];
        ZWatchManagerImpl.handle_aroundBody40( ajc$this, msg, ajc$tjp);
        return null;
      }
}
