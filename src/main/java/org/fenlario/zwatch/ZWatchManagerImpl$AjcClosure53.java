/*
 * Holds a List, a String, a WhileCompletion and a JoinPoint so that AspectJ around advice can
 * later resume lambda$20_aroundBody52 through run, with no manager instance involved.
 */
package org.fenlario.zwatch;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;

public class ZWatchManagerImpl$AjcClosure53 extends AroundClosure {

    public ZWatchManagerImpl$AjcClosure53(Object[] state) {
        super(state);
    }

      /**
       * Slot 0 here is the list, not a manager, so this array layout differs from the other
       * closures; the raw List cast checks no element type, and null is returned.
       */
      public Object run(Object[] aspectData){
        Object[] state = (Object[]) this.state;
        List warningMsgs = (List) state[0];
        String info = (String) state[1];
        WhileCompletion completion = (WhileCompletion) state[2];
        JoinPoint ajc$tjp = (JoinPoint) state[3];
        ZWatchManagerImpl.lambda$20_aroundBody52( warningMsgs, info, completion, ajc$tjp);
        return null;
      }
}
