/*
 * Holds a ZWatchManagerImpl, an APIGetZWatchAlertHistogramMsg and a JoinPoint so that AspectJ
 * around advice can later resume handle_aroundBody44 through run.
 */
package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.api.APIGetZWatchAlertHistogramMsg;

public class ZWatchManagerImpl$AjcClosure45 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure45(Object[] state) {
        super(state);
    }

      /**
       * Reads manager, message and join point from slots 0, 1 and 2, ignoring aspectData; the
       * result is always null.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        APIGetZWatchAlertHistogramMsg msg = (APIGetZWatchAlertHistogramMsg) state[1];
        JoinPoint ajc$tjp = (JoinPoint) state[2];
        ZWatchManagerImpl.handle_aroundBody44( ajc$this, msg, ajc$tjp);
        return null;
      }
}
