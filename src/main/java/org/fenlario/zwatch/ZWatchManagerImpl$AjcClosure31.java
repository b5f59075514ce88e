/*
 * Holds a ZWatchManagerImpl, an APIAckAlarmDataMsg and a JoinPoint so that AspectJ around advice
 * can later resume handle_aroundBody30 through run.
 */
package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.alarm.APIAckAlarmDataMsg;

public class ZWatchManagerImpl$AjcClosure31 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure31(Object[] state) {
        super(state);
    }

      /**
       * The slot order must be manager, message, join point; aspectData is ignored and null always
       * comes back.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        APIAckAlarmDataMsg msg = (APIAckAlarmDataMsg) state[1];
        JoinPoint ajc$tjp = (JoinPoint) state[2];
        ZWatchManagerImpl.handle_aroundBody30( ajc$this, msg, ajc$tjp);
        return null;
      }
}
