/*
 * Outer closure of the queued update's run(). AsyncBackupAspect's around advice runs it, and it
 * calls run_aroundBody2, which adds the LogSafeAspect layer around the update body.
 */
package org.fenlario.zwatch;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class ZWatchManagerImpl$4$AjcClosure3
extends AroundClosure {
    /**
     * Same layout as the closure run() builds: index 0 is the task, index 1 is the chain.
     */
    public ZWatchManagerImpl$4$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Runs the LogSafeAspect layer, which in turn runs the update body.
        ZWatchManagerImpl$4.run_aroundBody2((ZWatchManagerImpl$4)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}
