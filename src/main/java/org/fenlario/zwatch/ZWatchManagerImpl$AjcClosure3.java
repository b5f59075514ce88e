/*
 * Holds a ZWatchManagerImpl, an APIGetTextTemplateArgMsg and a JoinPoint so that AspectJ around
 * advice can later resume handle_aroundBody2 through run.
 */
package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.alarm.APIGetTextTemplateArgMsg;

public class ZWatchManagerImpl$AjcClosure3 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure3(Object[] state) {
        super(state);
    }

      /**
       * Unpacks manager, message and join point from slots 0 to 2, ignoring aspectData, and always
       * returns null.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        APIGetTextTemplateArgMsg msg = (APIGetTextTemplateArgMsg) state[1];
        JoinPoint ajc$tjp = (JoinPoint) state[2];
        ZWatchManagerImpl.handle_aroundBody2( ajc$this, msg, ajc$tjp);
        return null;
      }
}
