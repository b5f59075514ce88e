/*
 * Holds a ZWatchManagerImpl, an APIUpdateAlarmDataMsg and a JoinPoint so that AspectJ around
 * advice can later resume handle_aroundBody26 through run.
 */
package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.api.APIUpdateAlarmDataMsg;

public class ZWatchManagerImpl$AjcClosure27 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure27(Object[] state) {
        super(state);
    }

      /**
       * The state array must hold manager, message and join point at indices 0, 1 and 2;
       * aspectData is unused and null is returned.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        APIUpdateAlarmDataMsg msg = (APIUpdateAlarmDataMsg) state[1];
        JoinPoint ajc$tjp = (JoinPoint) state[2];
        ZWatchManagerImpl.handle_aroundBody26( ajc$this, msg, ajc$tjp);
        return null;
      }
}
