/*
 * Holds a ZWatchManagerImpl, an APIAckEventDataMsg and a JoinPoint so that AspectJ around advice
 * can later resume handle_aroundBody32 through run.
 */
package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.alarm.APIAckEventDataMsg;

public class ZWatchManagerImpl$AjcClosure33 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure33(Object[] state) {
        super(state);
    }

      /**
       * Reads three slots in fixed order, with the manager first, ignores aspectData, and always
       * yields null.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        APIAckEventDataMsg msg = (APIAckEventDataMsg) state[1];
        JoinPoint ajc$tjp = (JoinPoint) state[2];
        ZWatchManagerImpl.handle_aroundBody32( ajc$this, msg, ajc$tjp);
        return null;
      }
}
