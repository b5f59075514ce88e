/*
 * Innermost closure of the queued event-data update. run_aroundBody2 creates it and
 * LogSafeAspect's around advice runs it. It calls run_aroundBody0, which starts the update and
 * hands the chain to the completion.
 */
package org.fenlario.zwatch;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class ZWatchManagerImpl$4$AjcClosure1
extends AroundClosure {
    /**
     * State holds the run() arguments: index 0 is the task, index 1 is the chain.
     */
    public ZWatchManagerImpl$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The task comes from the call arguments and the chain from the captured state at index 1.
        ZWatchManagerImpl$4.run_aroundBody0((ZWatchManagerImpl$4)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}
