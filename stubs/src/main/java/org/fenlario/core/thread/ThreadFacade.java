// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.thread;

import java.util.concurrent.Future;

public interface ThreadFacade {
    void chainSubmit(ChainTask task);

    Future<?> submitPeriodicTask(PeriodicTask task);
}
