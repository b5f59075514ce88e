package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.zwatch.api.APIUpdateEventDataMsg;

public class ZWatchManagerImpl$AjcClosure25 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure25(Object[] state) {
        super(state);
    }

      /**
       * Reads four slots: instance, message, completion, join point. If they are packed in any
       * other order, a cast throws ClassCastException before updateEventData_aroundBody24 runs.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        APIUpdateEventDataMsg msg = (APIUpdateEventDataMsg) state[1];
        Completion completion = (Completion) state[2];
        JoinPoint ajc$tjp = (JoinPoint) state[3];
        ZWatchManagerImpl.updateEventData_aroundBody24( ajc$this, msg, completion, ajc$tjp);
        return null;
      }
}
