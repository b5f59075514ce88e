package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.api.APIGetMetricDataMsg;

public class ZWatchManagerImpl$AjcClosure37 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure37(Object[] state) {
        super(state);
    }

      /**
       * Unpacks the instance, APIGetMetricDataMsg and join point from indexes 0 to 2. It hands
       * them to handle_aroundBody36 and always returns null.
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
