/*
 * Holds a ZWatchManagerImpl, a Map, a GetManagementNodeDirCapacityMsg, a WhileCompletion and a
 * JoinPoint so that AspectJ around advice can later resume lambda$2_aroundBody50 through run.
 */
package org.fenlario.zwatch;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.zwatch.api.GetManagementNodeDirCapacityMsg;

public class ZWatchManagerImpl$AjcClosure51 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure51(Object[] state) {
        super(state);
    }

      /**
       * Needs five slots, with the Map at index 1 and the message at index 2. The raw Map cast
       * checks no key or value types, and null is always returned.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        Map ret = (Map) state[1];
        GetManagementNodeDirCapacityMsg msg = (GetManagementNodeDirCapacityMsg) state[2];
        WhileCompletion completion = (WhileCompletion) state[3];
        JoinPoint ajc$tjp = (JoinPoint) state[4];
        ZWatchManagerImpl.lambda$2_aroundBody50( ajc$this, ret, msg, completion, ajc$tjp);
        return null;
      }
}
