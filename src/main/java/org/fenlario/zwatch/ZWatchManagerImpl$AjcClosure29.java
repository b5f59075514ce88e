/*
 * Holds a ZWatchManagerImpl, an APIUpdateAlarmDataMsg, a Completion and a JoinPoint so that
 * AspectJ around advice can later resume updateAlarmData_aroundBody28 through run.
 */
package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.zwatch.api.APIUpdateAlarmDataMsg;

public class ZWatchManagerImpl$AjcClosure29 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure29(Object[] state) {
        super(state);
    }

      /**
       * Slot 2 must be the Completion and slot 3 the JoinPoint, or the casts throw
       * ClassCastException; the body's outcome is not returned, so this is always null.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        APIUpdateAlarmDataMsg msg = (APIUpdateAlarmDataMsg) state[1];
        Completion completion = (Completion) state[2];
        JoinPoint ajc$tjp = (JoinPoint) state[3];
        ZWatchManagerImpl.updateAlarmData_aroundBody28( ajc$this, msg, completion, ajc$tjp);
        return null;
      }
}
