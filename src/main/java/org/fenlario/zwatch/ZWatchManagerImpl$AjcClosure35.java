/*
 * Holds a ZWatchManagerImpl, an APIUpdateAlertDataAckMsg and a JoinPoint so that AspectJ around
 * advice can later resume handle_aroundBody34 through run.
 */
package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.alarm.APIUpdateAlertDataAckMsg;

public class ZWatchManagerImpl$AjcClosure35 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure35(Object[] state) {
        super(state);
    }

      /**
       * Unpacks manager, message and join point from indices 0, 1 and 2; aspectData is unused and
       * null is returned.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        APIUpdateAlertDataAckMsg msg = (APIUpdateAlertDataAckMsg) state[1];
        JoinPoint ajc$tjp = (JoinPoint) state[2];
        ZWatchManagerImpl.handle_aroundBody34( ajc$this, msg, ajc$tjp);
        return null;
      }
}
