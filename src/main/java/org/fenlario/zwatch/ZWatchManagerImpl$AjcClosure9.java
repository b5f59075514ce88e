/*
 * Holds a ZWatchManagerImpl, an APIGetAlarmDataMsg and a JoinPoint so that AspectJ around advice
 * can later resume handle_aroundBody8 through run.
 */
package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.api.APIGetAlarmDataMsg;

public class ZWatchManagerImpl$AjcClosure9 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure9(Object[] state) {
        super(state);
    }

      /**
       * Unpacks three slots in fixed order, with the manager first, ignores aspectData, and always
       * yields null.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        APIGetAlarmDataMsg msg = (APIGetAlarmDataMsg) state[1];
        JoinPoint ajc$tjp = (JoinPoint) state[2];
        ZWatchManagerImpl.handle_aroundBody8( ajc$this, msg, ajc$tjp);
        return null;
      }
}
