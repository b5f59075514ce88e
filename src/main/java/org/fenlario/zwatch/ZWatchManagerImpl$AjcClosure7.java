/*
 * Holds a ZWatchManagerImpl, an APIGetManagementNodeDirCapacityMsg and a JoinPoint so that AspectJ
 * around advice can later resume handle_aroundBody6 through run.
 */
package org.fenlario.zwatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.zwatch.api.APIGetManagementNodeDirCapacityMsg;

public class ZWatchManagerImpl$AjcClosure7 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure7(Object[] state) {
        super(state);
    }

      /**
       * Reads manager, message and join point from indices 0 to 2; aspectData is ignored and the
       * result is always null.
       */
      public Object run(Object[] aspectData){
        Object[] state = this.state;
        ZWatchManagerImpl ajc$this = (ZWatchManagerImpl) state[0];
        APIGetManagementNodeDirCapacityMsg msg = (APIGetManagementNodeDirCapacityMsg) state[1];
        JoinPoint ajc$tjp = (JoinPoint) state[2];
        ZWatchManagerImpl.handle_aroundBody6( ajc$this, msg, ajc$tjp);
        return null;
      }
}
