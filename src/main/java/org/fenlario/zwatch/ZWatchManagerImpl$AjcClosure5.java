/*
 * Holds a ZWatchManagerImpl, a GetManagementNodeDirCapacityMsg and a JoinPoint so that AspectJ
 * around advice can later resume handle_aroundBody4 through run.
 */
package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.api.GetManagementNodeDirCapacityMsg;

public class ZWatchManagerImpl$AjcClosure5 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure5(Object[] state) {
        super(state);
    }

      /**
       * Unpacks the three slots in fixed order, with the manager first, ignores aspectData, and
       * returns null.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        GetManagementNodeDirCapacityMsg msg = (GetManagementNodeDirCapacityMsg) state[1];
        JoinPoint ajc$tjp = (JoinPoint) state[2];
        ZWatchManagerImpl.handle_aroundBody4( ajc$this, msg, ajc$tjp);
        return null;
      }
}
