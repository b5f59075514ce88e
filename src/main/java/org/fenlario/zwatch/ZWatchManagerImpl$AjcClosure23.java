/*
 * Holds a ZWatchManagerImpl, an APIUpdateEventDataMsg and a JoinPoint so that AspectJ around
 * advice can later resume handle_aroundBody22 through run.
 */
package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.api.APIUpdateEventDataMsg;

public class ZWatchManagerImpl$AjcClosure23 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure23(Object[] state) {
        super(state);
    }

      /**
       * Reads slots 0, 1 and 2 in that fixed order and ignores aspectData; the result is always
       * null.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        APIUpdateEventDataMsg msg = (APIUpdateEventDataMsg) state[1];
        JoinPoint ajc$tjp = (JoinPoint) state[2];
        ZWatchManagerImpl.handle_aroundBody22( ajc$this, msg, ajc$tjp);
        return null;
      }
}
