/*
 * Holds a ZWatchManagerImpl, an APIUpdateEventDataMsg, a Completion and a JoinPoint so that
 * AspectJ around advice can later resume updateEventData_aroundBody24 through run.
 */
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
       * Expects four slots: manager, message, completion and join point. A shorter or reordered
       * array fails while indexing or casting, and null is always returned.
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
